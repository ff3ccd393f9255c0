/*
 * Answer of goTransferAccounts, holding only code and msg.
 */
package com.fensaro.edc.module.bank.outensure;

public class RespondBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
