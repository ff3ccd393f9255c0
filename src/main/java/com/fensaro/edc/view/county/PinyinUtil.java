/*
 * Converts a string to pinyin with no separator between syllables; any exception is printed and
 * yields an empty string.
 */
package com.fensaro.edc.view.county;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinyinUtil {
    public static String getPingYin(String inputString) {
        String pinyin = "";
        try {
            pinyin = Pinyin.toPinyin(inputString,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pinyin;
    }
}
