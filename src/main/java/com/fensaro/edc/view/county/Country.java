/*
 * A country name with its pinyin, computed once in the constructor. name is public and can change,
 * but the pinyin used for sorting stays as it was built.
 */
package com.fensaro.edc.view.county;

import android.support.annotation.NonNull;

public class Country implements PyEntity {

    public String name;
    private final String pinyin;

    public Country(String name) {
        this.name = name;
        this.pinyin = PinyinUtil.getPingYin(name);
    }

    @NonNull
    @Override
    public String getPinyin() {
        return pinyin;
    }
}
