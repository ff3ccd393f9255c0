/*
 * Carries a login-module response as plain data: a status code, a message and one DataBean with a
 * single user's fields. Every accessor only reads or writes its own field, with no checks,
 * conversion or defaults. Unset references therefore read as null and unset ints read as 0. The
 * setters do not depend on one another, so whatever fills an instance may call them in any order.
 */
package com.fensaro.edc.module.login.bean;

import java.io.Serializable;

/**
 * Response wrapper with status, msg and one DataBean. As in MechanismBean, only the inner DataBean
 * is Serializable, not this class.
 */
public class User {

    private int status;
    /**
     * msg is set separately from status, and nothing here keeps the two consistent.
     */
    private String msg;
    /**
     * Holds one DataBean rather than a list; it stays null until setData is called, so getData
     * must be null-checked before use.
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
     * Stores the DataBean reference itself, not a copy; later changes through that DataBean's
     * setters are visible through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable with no declared serialVersionUID. Any change to its fields changes the
     * computed identifier, and copies serialized before the change stop deserializing.
     */
    public static class DataBean implements Serializable{

        /**
         * id is the only primitive field, so it reads as 0 when unset. No equals or hashCode is
         * declared, so two DataBeans with the same id are unequal under equals.
         */
        private int id;
        private String name;
        private String numbers;
        /**
         * email, city, country, birthday, intro, idcard and wallet are typed Object. A value
         * stored in any of them must be Serializable, or writing this DataBean throws
         * NotSerializableException. Check the runtime type before casting.
         */
        private Object email;
        private String mobile;
        private String openid;
        private Object city;
        private Object country;
        private Object birthday;
        private Object intro;
        private String sex;
        private Object idcard;
        /**
         * avatar and wx_avatar are separate fields; neither getter falls back to the other when
         * its own value is null.
         */
        private String avatar;
        private String state;
        private String created_at;
        private String updated_at;
        private String wx_avatar;
        private String wx_nickname;
        private Object wallet;
        private String register_type;
        /**
         * nowedc is a String; convert it before using it as a number, and allow for null.
         */
        private String nowedc;
        /**
         * Not transient, so api_token is written with every other field whenever a DataBean is
         * serialized.
         */
        private String api_token;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumbers() {
            return numbers;
        }

        /**
         * Returns whatever object was stored; a caller expecting text must check with instanceof
         * before casting, and a null value stays null.
         */
        public Object getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getOpenid() {
            return openid;
        }

        public Object getCity() {
            return city;
        }

        public Object getCountry() {
            return country;
        }

        public Object getBirthday() {
            return birthday;
        }

        public Object getIntro() {
            return intro;
        }

        public String getSex() {
            return sex;
        }

        public Object getIdcard() {
            return idcard;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getState() {
            return state;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getWx_avatar() {
            return wx_avatar;
        }

        public String getWx_nickname() {
            return wx_nickname;
        }

        public Object getWallet() {
            return wallet;
        }

        public String getRegister_type() {
            return register_type;
        }

        public String getNowedc() {
            return nowedc;
        }

        public String getApi_token() {
            return api_token;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        /**
         * No check happens when the value is set. A non-Serializable value therefore causes its
         * failure at write time, away from the call that stored it. setCity, setCountry,
         * setBirthday, setIntro, setIdcard and setWallet behave the same way.
         */
        public void setEmail(Object email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setCity(Object city) {
            this.city = city;
        }

        public void setCountry(Object country) {
            this.country = country;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public void setIntro(Object intro) {
            this.intro = intro;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setIdcard(Object idcard) {
            this.idcard = idcard;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setWx_avatar(String wx_avatar) {
            this.wx_avatar = wx_avatar;
        }

        public void setWx_nickname(String wx_nickname) {
            this.wx_nickname = wx_nickname;
        }

        public void setWallet(Object wallet) {
            this.wallet = wallet;
        }

        public void setRegister_type(String register_type) {
            this.register_type = register_type;
        }

        /**
         * Stores the text unchanged; nothing checks that it parses as a number, so a non-numeric
         * or null value only fails when a caller converts it.
         */
        public void setNowedc(String nowedc) {
            this.nowedc = nowedc;
        }

        public void setApi_token(String api_token) {
            this.api_token = api_token;
        }
    }
}
