/*
 * Holds name, avatar and numbers with getters only, so the values must be set by reflection, as
 * Gson does.
 */
package com.fensaro.edc.module.bank.bean;

/**
 * A user's QR code: the JSON that it holds.
 */
public class QRCodeInfo {

    private String name;
    private String avatar;
    private String numbers;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNumbers() {
        return numbers;
    }
}
