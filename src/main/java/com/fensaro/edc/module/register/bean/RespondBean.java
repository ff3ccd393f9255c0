/*
 * Pairs a code with a DataBean of mobile and password strings. The code is kept as text, unlike
 * the numeric codes of the other answers, so compare it with equals, not ==. getData returns null
 * when no data was set.
 */
package com.fensaro.edc.module.register.bean;

/**
 * Answer to a registration. On a refusal data holds the message of the field at fault.
 */
public class RespondBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String mobile;
        private String password;

        public String getMobile() {
            return mobile;
        }

        public String getPassword() {
            return password;
        }
    }
}
