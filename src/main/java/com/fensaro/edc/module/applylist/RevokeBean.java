/*
 * Answer read by status, not code; both applyRevoke and uploadavatar return it.
 */
package com.fensaro.edc.module.applylist;

public class RevokeBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
