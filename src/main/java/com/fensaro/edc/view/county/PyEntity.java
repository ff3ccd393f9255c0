/*
 * Contract for objects exposing a pinyin string declared never null.
 */
package com.fensaro.edc.view.county;

import android.support.annotation.NonNull;

public interface PyEntity {
    @NonNull
    String getPinyin();


}
