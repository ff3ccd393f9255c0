/*
 * Holds one upload token with no setter, so a new instance returns null.
 */
package com.fensaro.edc.module.login.bean;

/**
 * An upload token for the file store.
 */
public class TokenBean {

    private String uptoken;

    public String getUptoken() {
        return uptoken;
    }
}
