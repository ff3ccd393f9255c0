/*
 * Holds a response with a status code, a message and a list of entries. Each entry has an int id
 * and string fields for ids, mark, days, course, times, brief, state, TxHash, apply number and
 * timestamps. The class runs no checks, so nothing ensures that endtime follows starttime or that
 * days matches the span between them.
 */
package com.fensaro.edc.module.home.bean;

import java.util.List;

public class ItemInfoBean {

    private int code;
    private String msg;
    /**
     * Null until setData is called, and getData returns the stored list itself rather than a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        /**
         * 0 until set; every other entry field is a String left null until its setter runs.
         */
        private int id;
        private String college_id;
        private String user_id;
        private String mark;
        /**
         * A String, not a number, so any day arithmetic needs the caller to parse it first.
         */
        private String days;
        private String course;
        /**
         * starttime and endtime are plain Strings with no format enforced here. Comparing them as
         * text only orders them correctly if both share one fixed-width format.
         */
        private String starttime;
        private String endtime;
        private String brief;
        private String state;
        /**
         * Capitalised unlike the other fields, with accessors named getTxHash and setTxHash to
         * match; this differs from the lowercase txhash used in RecordBean and HomeInfoBean.
         */
        private String TxHash;
        private String apply_number;
        private String created_at;
        private String updated_at;

        public int getId() {
            return id;
        }

        public String getCollege_id() {
            return college_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getMark() {
            return mark;
        }

        public String getDays() {
            return days;
        }

        public String getCourse() {
            return course;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getBrief() {
            return brief;
        }

        public String getState() {
            return state;
        }

        public String getTxHash() {
            return TxHash;
        }

        public String getApply_number() {
            return apply_number;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCollege_id(String college_id) {
            this.college_id = college_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setCourse(String course) {
            this.course = course;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTxHash(String TxHash) {
            this.TxHash = TxHash;
        }

        public void setApply_number(String apply_number) {
            this.apply_number = apply_number;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
