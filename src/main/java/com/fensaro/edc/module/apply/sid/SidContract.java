/*
 * Empty MVP contract for the class-list screen: it declares no view callbacks, model calls or
 * presenter actions.
 */
package com.fensaro.edc.module.apply.sid;

import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

public interface SidContract {
    interface View extends BaseView {
    }

    interface Model extends BaseModel {
    }

    interface Presenter {
    }
}
