/*
 * Holds a response made of a numeric code, a message and a list of school class entries. Each
 * entry adds a school number to the inherited class fields and can be sent through an Android
 * Parcel. An entry is either built directly from all six values, or rebuilt from a Parcel through
 * CREATOR. Rebuilding must read the fields in the same order that writeToParcel wrote them.
 */
package com.fensaro.edc.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.fensaro.edc.module.apply.sid.QueryClsBean;

import java.util.List;

public class IsApplyBean {

    private String msg;
    private int code;
    /**
     * Stays null until setSchool_class is called, and the getter hands back this same list rather
     * than a copy.
     */
    private List<SchoolClassBean> school_class;

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public List<SchoolClassBean> getSchool_class() {
        return school_class;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSchool_class(List<SchoolClassBean> school_class) {
        this.school_class = school_class;
    }

    public static class SchoolClassBean extends QueryClsBean.DataBean implements Parcelable {

        private String school_number;

        public String getSchool_number() {
            return school_number;
        }

        public void setSchool_number(String school_number) {
            this.school_number = school_number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent's fields go first and school_number goes last, and the Parcel constructor
            // reads them back in that same order, so moving either line breaks decoding.
            super.writeToParcel(dest, flags);
            dest.writeString(this.school_number);
        }

        private SchoolClassBean(Parcel in) {
            super(in);
            this.school_number = in.readString();
        }

        public static final Parcelable.Creator<SchoolClassBean> CREATOR = new Parcelable.Creator<SchoolClassBean>() {
            @Override
            public SchoolClassBean createFromParcel(Parcel source) {
                return new SchoolClassBean(source);
            }

            @Override
            public SchoolClassBean[] newArray(int size) {
                return new SchoolClassBean[size];
            }
        };

        public SchoolClassBean(String school_number, int id, String class_name, String class_number, String start_time, String state) {
            this.school_number = school_number;
            setId(id);
            setClass_name(class_name);
            setClass_number(class_number);
            setStart_time(start_time);
            setState(state);
        }
    }
}
