/*
 * Masks text by mapping every character code from 0 to 255 to '*'; as a
 * ReplacementTransformationMethod, characters outside that range are displayed unchanged.
 */
package com.fensaro.edc.view;

import android.text.method.ReplacementTransformationMethod;

/**
 * 密码可见与不可见的切换
 */

public class WordReplacement extends ReplacementTransformationMethod {

    String strWord = null;

    @Override
    protected char[] getOriginal() {
        //创建一个字符串，由系统要替换的字符构成
        strWord = "";
        // Builds the 256 originals in code order, so index i here pairs with index i of the
        // 256-entry replacement array.
        for (char i = 0; i < 256; i++) {
            strWord = strWord + String.valueOf(i);
        }
        char[] charOriginal = strWord.toCharArray();
        return charOriginal;
    }

    @Override
    protected char[] getReplacement() {
        //创建一个和文本要替换的字符一样数量的数组，每个都是*
        char[] charReplacement = new char[256];
        for (int j = 0; j < charReplacement.length; j++) {
            charReplacement[j] = '*';
        }
        return charReplacement;
    }
}
