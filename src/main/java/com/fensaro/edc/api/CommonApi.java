/*
 * Declares the app's server calls for Retrofit, which Networks turns into a working implementation
 * with Gson parsing and RxJava Observables. Each method only describes a request. Nothing is sent
 * until the returned Observable is subscribed, and each new subscription sends the request again.
 * Callers subscribe and read the answer's code, status or msg to tell success from failure. Every
 * call carries the api_token of the stored user except login, register, getSmsCode, resetPassword,
 * collegeinfo and getToken.
 */
package com.fensaro.edc.api;

import com.fensaro.edc.common.BaseRespond;
import com.fensaro.edc.module.apply.ApplyBean;
import com.fensaro.edc.module.apply.mechanism.IsApplyBean;
import com.fensaro.edc.module.apply.mechanism.MechanismBean;
import com.fensaro.edc.module.apply.sid.QueryClsBean;
import com.fensaro.edc.module.apply.sidensure.ApplyDetilBean;
import com.fensaro.edc.module.applylist.ApplyListBean;
import com.fensaro.edc.module.applylist.RevokeBean;
import com.fensaro.edc.module.bank.out.bean.TransferBean;
import com.fensaro.edc.module.bank.record.RecordBean;
import com.fensaro.edc.module.home.bean.HomeInfoBean;
import com.fensaro.edc.module.home.bean.ItemInfoBean;
import com.fensaro.edc.module.login.bean.TokenBean;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.module.main.ShareBean;
import com.fensaro.edc.module.personal.bean.PersonalInfo;
import com.fensaro.edc.module.personal.bean.UpdateBackBean;
import com.fensaro.edc.module.register.bean.SmsCodeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The server's calls. Every call but getToken sends a form.
 */
public interface CommonApi {

    /**
     * The user data in this answer is what BaseActivity.getUser reads back, under "user", for the
     * api_token of later calls.
     */
    @FormUrlEncoded
    @POST("api/login")
    Observable<User> login(@Field("mobile") String mobile, @Field("numbers") String numbers, @Field("password") String password);

    /**
     * The answer type is written with its package because two classes share the simple name
     * RespondBean. This one answers registration; the other answers goTransferAccounts.
     */
    @FormUrlEncoded
    @POST("api/register")
    Observable<com.fensaro.edc.module.register.bean.RespondBean> register(@Field("username") String username, @Field("password") String password,
                                                                          @Field("repassword") String repassword, @Field("verification") String verification,
                                                                          @Field("name") String name, @Field("sex") String sex);

    @FormUrlEncoded
    @POST("api/smscode")
    Observable<SmsCodeBean> getSmsCode(@Field("mobile") String mobile, @Field("areas") String areas, @Field("type") String type);

    /**
     * Both password and password2 go to the server as given; nothing in this method compares them.
     */
    @FormUrlEncoded
    @POST("api/resetpassword")
    Observable<BaseRespond> resetPassword(@Field("mobile") String mobile, @Field("sms") String sms,
                                          @Field("password") String password, @Field("password2") String password2);

    /**
     * page and limit choose a slice of the home list. BankFragment asks for page 0 with limit 1
     * only to read the balance from the answer.
     */
    @FormUrlEncoded
    @POST("api/homeinfo")
    Observable<HomeInfoBean> getHomeInfo(@Field("api_token") String api_token, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/seecredit")
    Observable<ItemInfoBean> seecredit(@Field("api_token") String api_token, @Field("college_id") String college_id);

    @FormUrlEncoded
    @POST("api/apply")
    Observable<ApplyBean> apply(@Field("api_token") String api_token, @Field("page") int page, @Field("limit") int limit);

    /**
     * Takes numbers as an int and sends no api_token, unlike the other college calls, which send
     * college_id.
     */
    @FormUrlEncoded
    @POST("api/collegeinfo")
    Observable<MechanismBean> collegeinfo(@Field("numbers") int numbers);

    @FormUrlEncoded
    @POST("api/isapply")
    Observable<IsApplyBean> isapply(@Field("api_token") String api_token, @Field("id") int id, @Field("course_type") int course_type);

    @FormUrlEncoded
    @POST("api/softapply")
    Observable<BaseRespond> softapply(@Field("api_token") String api_token, @Field("starttime") String starttime, @Field("endtime") String endtime,
                                      @Field("days") String days, @Field("college_id") int college_id, @Field("course") String course,
                                      @Field("brief") String brief);

    @FormUrlEncoded
    @POST("api/applyclass")
    Observable<QueryClsBean> applyclass(@Field("api_token") String api_token, @Field("number") String number, @Field("college_id") int college_id);

    @FormUrlEncoded
    @POST("api/applyapi")
    Observable<BaseRespond> applyapi(@Field("api_token") String api_token, @Field("phone") String phone);

    /**
     * Fetches one class in detail as a single object, where applyclass lists classes. college_id
     * goes out as a String here and as an int in applyclass.
     */
    @FormUrlEncoded
    @POST("api/getapplynumber")
    Observable<ApplyDetilBean> getapplynumber(@Field("api_token") String api_token, @Field("number_type") String number_type,
                                              @Field("school_number") String school_number, @Field("class_number") String class_number,
                                              @Field("college_id") String college_id);

    @FormUrlEncoded
    @POST("api/applynumber")
    Observable<BaseRespond> applynumber(@Field("api_token") String api_token, @Field("id") String id, @Field("update_credit") String update_credit);

    @FormUrlEncoded
    @POST("api/userapply")
    Observable<ApplyListBean> userapply(@Field("api_token") String api_token, @Field("page") int page, @Field("limit") int limit);

    /**
     * Answers with RevokeBean, which carries status instead of code; ApplyListPresenter tests
     * status against 200.
     */
    @FormUrlEncoded
    @POST("api/applyrevoke")
    Observable<RevokeBean> applyRevoke(@Field("api_token") String api_token, @Field("apply") int apply);

    /**
     * Sends the same three transfer fields as goTransferAccounts plus transfer_password. Its
     * answer adds the recipient's name, numbers and avatar to code and msg.
     */
    @FormUrlEncoded
    @POST("api/transfer")
    Observable<TransferBean> transferAccounts(@Field("api_token") String api_token, @Field("transfer_numbers") String transfer_numbers,
                                              @Field("transfer_number") String transfer_number, @Field("remarks") String remarks,
                                              @Field("transfer_password") String transfer_password);

    /**
     * Answers with the outensure RespondBean, which holds only code and msg.
     */
    @FormUrlEncoded
    @POST("api/gotransfer")
    Observable<com.fensaro.edc.module.bank.outensure.RespondBean> goTransferAccounts(@Field("api_token") String api_token,
                                                                                     @Field("transfer_numbers") String transfer_numbers,
                                                                                     @Field("transfer_number") String transfer_number,
                                                                                     @Field("remarks") String remarks);

    /**
     * Pages through the transfer records with the same page and limit pair as the other list
     * calls.
     */
    @FormUrlEncoded
    @POST("api/record")
    Observable<RecordBean> getRecord_transfer(@Field("api_token") String api_token, @Field("page") int page, @Field("limit") int limit);

    @FormUrlEncoded
    @POST("api/personalinfo")
    Observable<PersonalInfo> getPersonalInfo(@Field("api_token") String api_token, @Field("id") int id);

    /**
     * Retrofit leaves a null argument out of the form, so passing null omits that field rather
     * than sending it empty.
     */
    @FormUrlEncoded
    @POST("api/updateinfo")
    Observable<UpdateBackBean> UpdatePersonInfo(@Field("api_token") String api_token, @Field("mobile") String mobile, @Field("email") String email,
                                                @Field("idcard") String idcard, @Field("sex") String sex, @Field("country") String country,
                                                @Field("city") String city, @Field("transfer_password") String transfer_password,
                                                @Field("avatar") String avatar, @Field("has_transfer_password") String has_transfer_password);

    @GET("api/uptoken")
    Observable<TokenBean> getToken();

    /**
     * Like applyRevoke, answers with RevokeBean, so success is read from status, not code.
     */
    @FormUrlEncoded
    @POST("api/uploadavatar")
    Observable<RevokeBean> uploadavatar(@Field("api_token") String api_token, @Field("avatar") String avatar);

    /**
     * Sends only the token and reads the answer as ShareBean.
     */
    @FormUrlEncoded
    @POST("api/share")
    Observable<ShareBean> share(@Field("api_token") String api_token);
}
