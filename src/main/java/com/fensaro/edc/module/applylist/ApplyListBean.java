/*
 * Answer of userapply: code, msg and the user's applications. Each application has its college
 * name and logo, days, creation time, state and txhash, all held as Strings except id.
 */
package com.fensaro.edc.module.applylist;

import java.util.List;

/**
 * The user's applications.
 */
public class ApplyListBean {

    private int code;
    private String msg;
    /**
     * ApplyListPresenter hands this list to the view only when code is 200. It is null if the
     * answer has no data field.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String small_logo;
        private String days;
        private String created_at;
        private String state;
        private String txhash;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSmall_logo() {
            return small_logo;
        }

        public String getDays() {
            return days;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getState() {
            return state;
        }

        public String getTxhash() {
            return txhash;
        }
    }
}
