/*
 * Holds only a Model interface; no View or Presenter is declared with it.
 */
package com.fensaro.edc.module.apply.search;

import com.fensaro.edc.mvpframe.base.BaseModel;

/**
 * Marker contract for the search model; it adds nothing to BaseModel.
 */
public interface SearchContract {
    interface Model extends BaseModel {
    }
}
