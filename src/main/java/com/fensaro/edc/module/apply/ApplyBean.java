/*
 * Gson target for the apply call's answer: code and msg, then a list of colleges, each with id,
 * name, numbers, field, logo and course_type.
 */
package com.fensaro.edc.module.apply;

import java.io.Serializable;
import java.util.List;

/**
 * The colleges that take applications.
 */
public class ApplyBean {

    private int code;
    private String msg;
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

    /**
     * Serializable, so one college can be written whole with Java serialization. It has getters
     * only, so its fields cannot be changed through this class.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        private String numbers;
        private String field;
        private String small_logo;
        private String course_type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getField() {
            return field;
        }

        public String getSmall_logo() {
            return small_logo;
        }

        public String getCourse_type() {
            return course_type;
        }
    }
}
