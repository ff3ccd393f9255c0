/*
 * Declares only the nested Model, with no View or Presenter beside it.
 */
package com.fensaro.edc.module.apply.diploma;

import com.fensaro.edc.mvpframe.base.BaseModel;

/**
 * Marker contract for the diploma model; it adds nothing to BaseModel.
 */
public interface DiplomaContract {
    interface Model extends BaseModel {
    }
}
