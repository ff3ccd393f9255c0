/*
 * Answer of applyclass: code, msg and a list of classes. Each class entry is Parcelable, so a
 * chosen one can be packed into a Bundle or Intent and rebuilt on the other side.
 */
package com.fensaro.edc.module.apply.sid;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A student's classes at one college.
 */
public class QueryClsBean {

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
     * Only the entries are Parcelable; the outer answer, with its code and msg, is not.
     */
    public static class DataBean implements Parcelable {

        private int id;
        private String class_name;
        private String class_number;
        private String start_time;
        private String state;

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: id, class_name,
         * class_number, start_time, state. A new field must be added at the same place in both
         * methods, or every later value is read into the wrong field.
         */
        protected DataBean(Parcel in) {
            id = in.readInt();
            class_name = in.readString();
            class_number = in.readString();
            start_time = in.readString();
            state = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(class_name);
            dest.writeString(class_number);
            dest.writeString(start_time);
            dest.writeString(state);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        public int getId() {
            return id;
        }

        /**
         * The setters let an entry be built or changed by hand, not only filled by Gson.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getClass_name() {
            return class_name;
        }

        public void setClass_name(String class_name) {
            this.class_name = class_name;
        }

        public String getClass_number() {
            return class_number;
        }

        public void setClass_number(String class_number) {
            this.class_number = class_number;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
