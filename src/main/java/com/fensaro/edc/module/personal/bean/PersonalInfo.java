/*
 * Read-only wrapper holding a status, a message and a DataBean of contact, identity, location and
 * avatar strings. Every getter hands back the stored value unchanged. Any field that was never
 * filled reads null, and status reads 0.
 */
package com.fensaro.edc.module.personal.bean;

/**
 * The user's profile.
 */
public class PersonalInfo {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null until a DataBean has been set, so callers must check it before reading any profile
     * field.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * All seven fields are plain strings. Each may be null on its own, even when the wrapper's
     * status and message are present.
     */
    public static class DataBean {

        private String mobile;
        private String email;
        private String idcard;
        private String country;
        private String city;
        private String avatar;
        private String transfer_password;

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getTransfer_password() {
            return transfer_password;
        }
    }
}
