/*
 * Answer of transferAccounts. code and msg sit flat beside the recipient's name, numbers and
 * avatar instead of under a data object, and all are read-only.
 */
package com.fensaro.edc.module.bank.out.bean;

/**
 * The checked recipient of a transfer.
 */
public class TransferBean {

    private int code;
    private String msg;
    private String name;
    private String numbers;
    private String avatar;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNumbers() {
        return numbers;
    }

    public String getAvatar() {
        return avatar;
    }
}
