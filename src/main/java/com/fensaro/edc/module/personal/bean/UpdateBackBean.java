/*
 * Holds a numeric code and a message, both read-only; unset they read 0 and null.
 */
package com.fensaro.edc.module.personal.bean;

public class UpdateBackBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
