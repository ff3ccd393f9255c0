/*
 * Read-only answer holding a numeric code, a message and a nested Share whose id is its only
 * field. An unset instance reads 0 and null, so getShare can return null and callers must check it
 * before reading the id.
 */
package com.fensaro.edc.module.main;

/**
 * A share record of the user's credits.
 */
public class ShareBean {

    private int code;
    private String msg;
    private Share share;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Share getShare() {
        return share;
    }

    public static class Share {

        private int id;

        public int getId() {
            return id;
        }
    }
}
