/*
 * An empty marker interface that bounds the model type of BasePresenter.
 */
package com.fensaro.edc.mvpframe.base;

public interface BaseModel {
}
