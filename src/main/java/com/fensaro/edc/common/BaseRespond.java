/*
 * Gson fills these fields from the answer's JSON; any field the server leaves out stays 0 or null.
 */
package com.fensaro.edc.common;

/**
 * Plain server answer. Some calls report through code, others through status.
 */
public class BaseRespond {

    private int code;
    private int status;
    private String msg;

    public int getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
