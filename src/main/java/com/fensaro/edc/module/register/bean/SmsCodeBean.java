/*
 * Holds a numeric status and a message, both read-only; unset they read 0 and null.
 */
package com.fensaro.edc.module.register.bean;

public class SmsCodeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
