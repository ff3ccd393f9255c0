/*
 * Holds the reply to the apply-eligibility query: a result code, a message and the list of open
 * school classes. SchoolClassBean adds a school number to the class fields it inherits from
 * QueryClsBean.DataBean. It implements Parcelable so MechanismActivity can pass the list to
 * SidActivity inside a Bundle. In the parcel, the parent's fields come first and school_number
 * follows, and writing and reading must keep that order.
 */
package com.fensaro.edc.module.apply.mechanism;

import android.os.Parcel;
import android.os.Parcelable;

import com.fensaro.edc.module.apply.sid.QueryClsBean;

import java.util.List;

public class IsApplyBean {

    private int code;
    private String msg;
    private List<SchoolClassBean> school_class;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<SchoolClassBean> getSchool_class() {
        return school_class;
    }

    public void setSchool_class(List<SchoolClassBean> school_class) {
        this.school_class = school_class;
    }

    public static class SchoolClassBean extends QueryClsBean.DataBean implements Parcelable{

        private String school_number;

        /**
         * Implicitly calls the parent's no-argument constructor, then fills the inherited class
         * fields through their setters.
         */
        public SchoolClassBean(String school_number, int id, String class_name, String class_number, String start_time, String state) {
            this.school_number = school_number;
            setId(id);
            setClass_name(class_name);
            setClass_number(class_number);
            setStart_time(start_time);
            setState(state);
        }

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
            // Parent fields must be written first because the parcel constructor reads them
            // through super(in) before it reads school_number.
            super.writeToParcel(dest, flags);
            dest.writeString(school_number);
        }

        private SchoolClassBean(Parcel in) {
            super(in);
            school_number = in.readString();
        }

        /**
         * Parcelable requires this to rebuild single instances and arrays when a Bundle is
         * unpacked.
         */
        public static final Creator<SchoolClassBean> CREATOR = new Creator<SchoolClassBean>() {
            @Override
            public SchoolClassBean createFromParcel(Parcel in) {
                return new SchoolClassBean(in);
            }

            @Override
            public SchoolClassBean[] newArray(int size) {
                return new SchoolClassBean[size];
            }
        };
    }
}
