/*
 * Declares the roles of the personal-profile screen. Model methods return rx Observables for
 * loading the profile, updating it and requesting an SMS code. Presenter methods take the same
 * inputs from the screen and report back through View callbacks. There are success and failure
 * callbacks for profile load, profile update and avatar upload, and a success callback only for
 * the SMS code.
 */
package com.fensaro.edc.module.personal;

import android.graphics.Bitmap;

import com.fensaro.edc.module.personal.bean.PersonalInfo;
import com.fensaro.edc.module.personal.bean.UpdateBackBean;
import com.fensaro.edc.module.register.bean.SmsCodeBean;
import com.fensaro.edc.mvpframe.base.BaseModel;
import com.fensaro.edc.mvpframe.base.BaseView;

import java.io.File;

import rx.Observable;

public interface PersonalContract {
    interface Model extends BaseModel {
        Observable<PersonalInfo> getPersonalInfo(String api_token, int id);

        /**
         * has_transfer_password is passed as a flag string; PersonalFragment sends "1" or "0"
         * depending on the chosen radio button.
         */
        Observable<UpdateBackBean> UpdatePersonInfo(String api_token, String mobile, String email, String idcard,
                                                    String sex, String country, String city, String transfer_pwd,
                                                    String avatar, String has_transfer_password);

        Observable<SmsCodeBean> getSmsCode(String mobile, String country_code, String type);
    }

    interface View extends BaseView {
        void onGetInfoSuccess(PersonalInfo.DataBean infoBean);

        void onGetFail(String message);

        void updateSuccess();

        void updateFail(String msg);

        void updateAvatarSuccess();

        void updateAvatarFail();

        void onGetSMSCodeSuccess();
    }

    interface Presenter {
        void getPersonalInfo(String api_token, int id);

        void UpdatePersonInfo(String api_token, String mobile, String email, String idcard, String sex,
                              String country, String city, String transfer_pwd, String avatar, String has_transfer_password);

        /**
         * There are two avatar upload paths: a file the camera has written, or a decoded bitmap
         * plus a file name for a gallery pick.
         */
        void updateAvatar(String api_token, File imagefile);

        void updateAvatar(String apiToken, Bitmap bitmap, String filename);

        void getSmsCode(String phone_number, String country_number, String type);
    }
}
