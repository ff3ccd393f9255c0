/*
 * An empty marker interface implemented by both frame base classes, and used to bound the view
 * type of BasePresenter.
 */
package com.fensaro.edc.mvpframe.base;

public interface BaseView {

}
