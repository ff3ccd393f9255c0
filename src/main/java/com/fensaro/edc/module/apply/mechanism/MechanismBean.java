/*
 * Carries one response as plain data: a status code and a message, plus one DataBean that holds a
 * single record's fields. Every accessor only reads or writes its own field, with no checks,
 * conversion or defaults. Values therefore come back exactly as they were set, and references that
 * were never set stay null. The setters do not depend on one another, so they can be called in any
 * order. Whatever builds an instance must fill it in, because nothing in these classes sets a
 * field by itself.
 */
package com.fensaro.edc.module.apply.mechanism;

import java.io.Serializable;

/**
 * Response wrapper that uses status where the other beans use code, and holds a single DataBean
 * instead of a list. Only DataBean is Serializable. Writing a MechanismBean itself with Java
 * serialization throws NotSerializableException.
 */
public class MechanismBean {

    /**
     * Never-set status reads as 0, the same as a server value of 0, so the two cannot be told
     * apart here.
     */
    private int status;
    /**
     * msg is set separately from status, and nothing here keeps the two consistent; it stays null
     * until setMsg is called.
     */
    private String msg;
    /**
     * Holds one record, not a list; if setData is never called, getData returns null, so callers
     * must check it before reading any record field.
     */
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Keeps the given DataBean itself, not a copy, so later calls to that DataBean's setters show
     * up through getData; passing null removes the record.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, so a whole record can be passed on as one object. No serialVersionUID is
     * declared, so the runtime computes one from the class members. Adding, removing or retyping
     * any field changes that value, and anything serialized before the change then fails to read
     * back with InvalidClassException.
     */
    public static class DataBean implements Serializable{

        /**
         * id is the only primitive field in DataBean, so it reads as 0 when unset while every
         * other field reads as null. DataBean declares no equals, hashCode or toString. Two
         * DataBeans with identical values are therefore unequal under equals, and printing one
         * shows the class name and a hash, not its fields.
         */
        private int id;
        private String name;
        private String numbers;
        private String email;
        private String country;
        private String city;
        private String logo;
        private String liable;
        /**
         * license, transfer_password and verfiy_limit are typed Object. Whatever is stored in them
         * must itself be Serializable, or writing the enclosing DataBean throws
         * NotSerializableException. Callers must check the runtime type before casting.
         */
        private Object license;
        /**
         * short_name, full_name and name are three independent fields; no accessor derives one
         * from another, so each must be set on its own.
         */
        private String short_name;
        private String full_name;
        private String field;
        private String course_type;
        private String state;
        private Object transfer_password;
        private String referee;
        private Object verfiy_limit;
        /**
         * apply_limit, is_top, is_special, students, total and applicants are Strings even where
         * they read like counts or flags. Parsing them, and treating null or empty text, is up to
         * callers.
         */
        private String apply_limit;
        private String is_top;
        private String is_special;
        /**
         * created_at and updated_at are kept as text; nothing here parses or orders them, so
         * comparing or sorting by time needs conversion by the caller.
         */
        private String created_at;
        private String updated_at;
        /**
         * No field is marked transient. Whenever a DataBean is serialized, api_key, password and
         * each private_ and selfprivate_ value are written out along with the rest.
         */
        private String api_key;
        private String password;
        private String mobile;
        private String contacts;
        private String website;
        private String students;
        private String total;
        private String brief;
        private String applicants;
        /**
         * private_keystore, private_key, private_password and private_address form one group, and
         * the four selfprivate_ fields form a parallel group; nothing here links the groups or
         * checks that either is complete.
         */
        private String private_keystore;
        private String private_key;
        private String private_password;
        private String mark;
        private String selfprivate_keystore;
        private String selfprivate_password;
        private String selfprivate_key;
        private String selfprivate_address;
        private String private_address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumbers() {
            return numbers;
        }

        public String getEmail() {
            return email;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public String getLogo() {
            return logo;
        }

        public String getLiable() {
            return liable;
        }

        /**
         * Returns the stored reference as a plain Object; if that object is mutable, changes made
         * through it also change what this DataBean holds.
         */
        public Object getLicense() {
            return license;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getField() {
            return field;
        }

        public String getCourse_type() {
            return course_type;
        }

        public String getState() {
            return state;
        }

        public Object getTransfer_password() {
            return transfer_password;
        }

        public String getReferee() {
            return referee;
        }

        public Object getVerfiy_limit() {
            return verfiy_limit;
        }

        public String getApply_limit() {
            return apply_limit;
        }

        public String getIs_top() {
            return is_top;
        }

        public String getIs_special() {
            return is_special;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getApi_key() {
            return api_key;
        }

        public String getPassword() {
            return password;
        }

        public String getMobile() {
            return mobile;
        }

        public String getContacts() {
            return contacts;
        }

        public String getWebsite() {
            return website;
        }

        public String getStudents() {
            return students;
        }

        public String getTotal() {
            return total;
        }

        public String getBrief() {
            return brief;
        }

        public String getApplicants() {
            return applicants;
        }

        public String getPrivate_keystore() {
            return private_keystore;
        }

        public String getPrivate_key() {
            return private_key;
        }

        public String getPrivate_password() {
            return private_password;
        }

        public String getMark() {
            return mark;
        }

        public String getSelfprivate_keystore() {
            return selfprivate_keystore;
        }

        public String getSelfprivate_password() {
            return selfprivate_password;
        }

        public String getSelfprivate_key() {
            return selfprivate_key;
        }

        public String getSelfprivate_address() {
            return selfprivate_address;
        }

        public String getPrivate_address() {
            return private_address;
        }

        /**
         * Accepts any int, including 0 and negatives; after setId(0) the record cannot be told
         * apart from one whose id was never set.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setLiable(String liable) {
            this.liable = liable;
        }

        /**
         * Takes any Object without a check, so a non-Serializable value is accepted here and only
         * fails later, when the enclosing DataBean is written; setTransfer_password and
         * setVerfiy_limit behave the same way.
         */
        public void setLicense(Object license) {
            this.license = license;
        }

        public void setShort_name(String short_name) {
            this.short_name = short_name;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setField(String field) {
            this.field = field;
        }

        public void setCourse_type(String course_type) {
            this.course_type = course_type;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTransfer_password(Object transfer_password) {
            this.transfer_password = transfer_password;
        }

        public void setReferee(String referee) {
            this.referee = referee;
        }

        public void setVerfiy_limit(Object verfiy_limit) {
            this.verfiy_limit = verfiy_limit;
        }

        public void setApply_limit(String apply_limit) {
            this.apply_limit = apply_limit;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
        }

        public void setIs_special(String is_special) {
            this.is_special = is_special;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setApi_key(String api_key) {
            this.api_key = api_key;
        }

        /**
         * Stores the text exactly as given, with no trimming or validation; null is accepted and
         * returned as null by getPassword.
         */
        public void setPassword(String password) {
            this.password = password;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        public void setStudents(String students) {
            this.students = students;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setApplicants(String applicants) {
            this.applicants = applicants;
        }

        /**
         * Each private_ setter changes only its own field; setting the key does not touch the
         * keystore, password or address of the same group.
         */
        public void setPrivate_keystore(String private_keystore) {
            this.private_keystore = private_keystore;
        }

        public void setPrivate_key(String private_key) {
            this.private_key = private_key;
        }

        public void setPrivate_password(String private_password) {
            this.private_password = private_password;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setSelfprivate_keystore(String selfprivate_keystore) {
            this.selfprivate_keystore = selfprivate_keystore;
        }

        public void setSelfprivate_password(String selfprivate_password) {
            this.selfprivate_password = selfprivate_password;
        }

        public void setSelfprivate_key(String selfprivate_key) {
            this.selfprivate_key = selfprivate_key;
        }

        public void setSelfprivate_address(String selfprivate_address) {
            this.selfprivate_address = selfprivate_address;
        }

        public void setPrivate_address(String private_address) {
            this.private_address = private_address;
        }

        /**
         * small_logo and logo are separate fields; this getter does not fall back to logo when
         * small_logo is null.
         */
        public String getSmall_logo() {
            return small_logo;
        }

        /**
         * Independent of setLogo: setting one leaves the other unchanged, so a caller that wants
         * both filled must call both.
         */
        public void setSmall_logo(String small_logo) {
            this.small_logo = small_logo;
        }

        /**
         * Declared after the accessors but serialized like every other field. Java's default
         * serialized form does not depend on where a field is declared.
         */
        private String small_logo;
    }
}
