/*
 * Presenter for the class-list screen, adding no members beyond its BasePresenter base.
 */
package com.fensaro.edc.module.apply.sid;

import com.fensaro.edc.mvpframe.base.BasePresenter;

public class SidPresenter extends BasePresenter<SidModel, SidContract.View> implements SidContract.Presenter {

}
