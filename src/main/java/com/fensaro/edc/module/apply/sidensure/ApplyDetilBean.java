/*
 * Answer of getapplynumber: code and msg with a single class object rather than a list. That
 * object gives the times, period, credit and remarks next to the class name and number.
 */
package com.fensaro.edc.module.apply.sidensure;

/**
 * One class of a student, as the application shows it.
 */
public class ApplyDetilBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Unlike the entries of QueryClsBean, this class is not Parcelable and has no setters.
     */
    public static class DataBean {

        private int id;
        private String class_name;
        private String class_number;
        private String start_time;
        private String end_time;
        private String class_period;
        /**
         * credit and the times stay Strings, as the server sends them; nothing here parses them
         * into numbers or dates.
         */
        private String credit;
        private String remarks;

        public int getId() {
            return id;
        }

        public String getClass_name() {
            return class_name;
        }

        public String getClass_number() {
            return class_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getClass_period() {
            return class_period;
        }

        public String getCredit() {
            return credit;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
