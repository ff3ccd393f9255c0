/*
 * Shows and edits the signed-in user's profile as the View of PersonalContract, driving
 * PersonalPresenter. initData requests the profile, and onGetInfoSuccess fills the form and keeps
 * the result in perinfo; pull-to-refresh repeats that request. The edit button sends the form
 * through UpdatePersonInfo, the mobile button requests an SMS code, and the avatar opens a
 * camera-or-gallery dialog whose result arrives in onActivityResult and is uploaded. A successful
 * upload sets updateAvatar and reloads the profile, so the next onGetInfoSuccess writes the new
 * avatar into the stored user and passes it to MainActivity.
 */
package com.fensaro.edc.module.personal;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fensaro.edc.R;
import com.fensaro.edc.module.login.bean.User;
import com.fensaro.edc.module.main.MainActivity;
import com.fensaro.edc.module.personal.bean.PersonalInfo;
import com.fensaro.edc.mvpframe.base.BaseFrameFragment;
import com.fensaro.edc.utils.BitmapUtils;
import com.fensaro.edc.utils.CameraUtils;
import com.fensaro.edc.utils.PhoneSystemManager;
import com.fensaro.edc.utils.SharePreferencesHelper;
import com.fensaro.edc.utils.ToastUtils;
import com.fensaro.edc.view.WordReplacement;
import com.fensaro.edc.view.county.Country;
import com.fensaro.edc.view.county.CountryPicker;
import com.fensaro.edc.view.county.OnPick;
import com.fensaro.edc.view.widget.CustomScrollView;
import com.fensaro.edc.view.widget.RoundImageView;

import java.io.File;
import java.io.IOException;

public class PersonalFragment extends BaseFrameFragment<PersonalPresenter> implements PersonalContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.layout_tool)
    RelativeLayout layoutTool;
    @BindView(R.id.img_avatar)
    RoundImageView imgAvatar;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_mobile_reset)
    Button btnMobileReset;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_email_reset)
    Button btnEmailReset;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_country)
    EditText etCountry;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.rb_yes_pwd)
    RadioButton rbYesPwd;
    @BindView(R.id.rb_no_pwd)
    RadioButton rbNoPwd;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.et_pwd_pay)
    EditText etPwdPay;
    @BindView(R.id.cb_pwd)
    CheckBox cbPwd;
    @BindView(R.id.layout_pwd)
    LinearLayout layoutPwd;
    @BindView(R.id.btn_edit_app)
    Button btnEditApp;
    @BindView(R.id.btn_exit_app)
    Button btnExitApp;
    @BindView(R.id.spinner_country)
    Spinner spinnerCountry;
    @BindView(R.id.view_stub)
    View viewStub;
    @BindView(R.id.layout_sroll)
    CustomScrollView layoutSroll;
    @BindView(R.id.mRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that the
     * bound view fields are null and must not be used.
     */
    Unbinder unbinder;

    /**
     * Target file of the last camera capture: created when the camera starts, checked in
     * onActivityResult and deleted after a successful upload.
     */
    private File uploadfile;
    /**
     * Request codes sent with the camera and gallery intents; onActivityResult compares against
     * them to tell which picker returned.
     */
    private int TAKEPHOTO_CODE = 100;
    private int GALLERY_CODE = 101;

    /**
     * Last loaded profile. updateInfo reads its transfer password when "no" is chosen, and it
     * stays null until the first load succeeds.
     */
    private PersonalInfo.DataBean perinfo;
    /**
     * Kept in a field so the option listeners inside the dialog can dismiss it after launching the
     * camera or gallery.
     */
    private AlertDialog alertDialog;
    /**
     * True only between a successful avatar upload and the next successful profile response, which
     * then copies the new avatar into the saved user.
     */
    private boolean updateAvatar;

    private int statusHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding here, before initView and onViewCreated run, is what lets them use the view
        // fields.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void initData() {
        super.initData();
        // The response arrives in onGetInfoSuccess or onGetFail.
        mPresenter.getPersonalInfo(getUser().getApi_token(), getUser().getId());
    }

    @Override
    public void initView() {
        super.initView();
        imgBack.setVisibility(View.GONE);
        // Masks the transfer password at start; the cb_pwd checkbox switches the masking later.
        etPwdPay.setTransformationMethod(new WordReplacement());

        // On devices with an on-screen navigation bar, viewStub is given the bar's height and made
        // visible; otherwise it keeps its layout state.
        if (PhoneSystemManager.AndroidWorkaround.checkDeviceHasNavigationBar(getContext())) {
            PhoneSystemManager.AndroidWorkaround.assistActivity(getActivity().findViewById(android.R.id.content));
            //获取到虚拟按键栏的高度
            viewStub.getLayoutParams().height = PhoneSystemManager.AndroidWorkaround.getVirtualBarHeigh(getContext());
            viewStub.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initLoad() {
        super.initLoad();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A swipe calls onRefresh, which repeats the profile request; both onGetInfoSuccess and
        // onGetFail stop the spinner.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each listed id routes here through debounced listeners set by PersonalFragment_ViewBinding.
     */
    @OnClick({R.id.btn_edit_app, R.id.btn_mobile_reset, R.id.img_avatar, R.id.btn_exit_app, R.id.et_country})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_app:
                //提交修改
                updateInfo();
                break;
            case R.id.btn_exit_app:
                try {
                    // Storing null under the "user" key before finishing the activity signs the
                    // user out; a failed write is only printed, and the activity still finishes.
                    SharePreferencesHelper.getInstance(getContext()).saveSerializableObject("user", null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                getActivity().finish();
                break;
            case R.id.btn_mobile_reset:
                //发送手机重置码
                if (btnMobileReset.getText().toString().equals("修改")) {
                    btnMobileReset.setText("发送验证码");
                } else if (btnMobileReset.getText().toString().equals("发送验证码")) {
                    // The country code is the selected spinner item without its first character,
                    // prefixed with "00"; for example, an item "+44" gives "0044".
                    String of = (String) spinnerCountry.getSelectedItem();
                    String num = of.substring(1);
                    mPresenter.getSmsCode(etMobile.getText().toString(), "00"+num, "update");
                }
                break;
            case R.id.img_avatar:
                revise();
                break;
            case R.id.et_country:
                // Picking a country only writes its name into etCountry; it is sent on the next
                // updateInfo.
                CountryPicker countryPicker = CountryPicker.newInstance(null, new OnPick() {
                    @Override
                    public void onPick(Country country) {
                        etCountry.setText(country.name);
                    }
                });
                countryPicker.show(getFragmentManager(), "country");
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new avatar-source dialog on every call and stores it in alertDialog, replacing any
     * earlier reference.
     */
    private void revise() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_avatar_select, null);
        TextView tv_take_photo = view.findViewById(R.id.tv_take_photo);
        TextView tv_gallery = view.findViewById(R.id.tv_gallery);
        tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new timestamp-named file in the app's external "avatar" directory receives the
                // photo. Its path goes to the camera, and onActivityResult later checks its
                // length.
                uploadfile = new File(getContext().getExternalFilesDir("avatar"), System.currentTimeMillis() + ".jpg");
                CameraUtils.startCamera(getActivity(), TAKEPHOTO_CODE, uploadfile.getPath());
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });
        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraUtils.startGallery(getActivity(), GALLERY_CODE);
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    private void updateInfo() {
        // The form values are sent exactly as typed; none is checked here before the request.
        String mobile = etMobile.getText().toString();
        String email = etEmail.getText().toString();
        String idcard = etIdcard.getText().toString();
        String county = etCountry.getText().toString();
        String city = etCity.getText().toString();
        String pwd_pay = etPwdPay.getText().toString();

        // Sex and avatar come from the saved user, not from the form. With "no" selected, the
        // previously loaded transfer password is resent, and none before the profile has loaded.
        mPresenter.UpdatePersonInfo(getUser().getApi_token(), mobile, email, idcard, getUser().getSex(), county,
                city, rbYesPwd.isChecked() ? pwd_pay : perinfo == null ? null : perinfo.getTransfer_password(), getUser().getAvatar(),
                rbYesPwd.isChecked() ? "1" : "0");
    }

    @OnCheckedChanged({R.id.cb_pwd, R.id.rb_no_pwd, R.id.rb_yes_pwd})
    public void OnCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_pwd:
                // Checked shows the password as plain text; unchecked restores WordReplacement
                // masking.
                if (isChecked) {
                    etPwdPay.setTransformationMethod(null);
                } else {
                    etPwdPay.setTransformationMethod(new WordReplacement());
                }
                break;
            case R.id.rb_no_pwd:
                // Only the newly checked radio button acts. The one losing its check also fires,
                // with isChecked false, and is ignored, so the password row follows the current
                // choice.
                if (isChecked) {
                    layoutPwd.setVisibility(View.GONE);
                }
                break;
            case R.id.rb_yes_pwd:
                if (isChecked) {
                    layoutPwd.setVisibility(View.VISIBLE);
                }
                break;
            default:
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onGetInfoSuccess(PersonalInfo.DataBean infoBean) {
        // Stored first so updateInfo can resend its transfer password.
        perinfo = infoBean;
        // Set only by updateAvatarSuccess. The new avatar path is written into the saved user and
        // handed to MainActivity; a failed save is printed, and MainActivity is still updated.
        if (updateAvatar) {
            User.DataBean user = getUser();
            user.setAvatar(infoBean.getAvatar());
            try {
                SharePreferencesHelper.getInstance(getContext()).saveSerializableObject("user", user);
            } catch (IOException e) {
                e.printStackTrace();
            }
            ((MainActivity) getActivity()).uploadAvater(infoBean.getAvatar());
        }
        mRefreshLayout.setRefreshing(false);
        // Cleared on each successful response, so a later refresh does not save the avatar again.
        updateAvatar = false;
        etMobile.setText(infoBean.getMobile());
        etEmail.setText(infoBean.getEmail());
        etIdcard.setText(infoBean.getIdcard());
        etCountry.setText(infoBean.getCountry());
        etCity.setText(infoBean.getCity());
        // Without braces the else belongs to the inner if. An empty avatar leaves the image as it
        // was, a value starting with "http" is loaded as given, and any other value is treated as
        // a server path and prefixed with the fixed server address.
        if (!TextUtils.isEmpty(infoBean.getAvatar()))
            if (infoBean.getAvatar().startsWith("http")) {
                Glide.with(getContext()).load(infoBean.getAvatar()).into(imgAvatar);
            } else {
                Glide.with(getContext()).load("https://app-server.example" + infoBean.getAvatar()).into(imgAvatar);
            }
        // Puts the scroll back at the top after the form is refilled.
        layoutSroll.scrollTo(0, 0);
    }

    @Override
    public void onGetFail(String message) {
        // Stops the swipe spinner just as a successful load does, so a failed refresh doesn't
        // leave it running.
        mRefreshLayout.setRefreshing(false);
        ToastUtils.showShortToast(getContext(), message);
        layoutSroll.scrollTo(0, 0);
    }

    @Override
    public void updateSuccess() {
        ToastUtils.showShortToast(getContext(), getString(R.string.success_update));
    }

    @Override
    public void updateFail(String msg) {
        ToastUtils.showShortToast(getContext(), msg);
    }

    @Override
    public void updateAvatarSuccess() {
        // Only the camera path sets uploadfile; a gallery upload sends a bitmap and has no file of
        // its own here.
        if (uploadfile != null)
            uploadfile.delete();
        ToastUtils.showShortToast(getContext(), "更新成功");
        // The flag must be set before the reload so that the response reaching onGetInfoSuccess
        // sees it and stores the new avatar.
        updateAvatar = true;
        mPresenter.getPersonalInfo(getUser().getApi_token(), getUser().getId());
    }

    @Override
    public void updateAvatarFail() {
        ToastUtils.showShortToast(getContext(), "更新失败");
    }

    @Override
    public void onGetSMSCodeSuccess() {
        ToastUtils.showShortToast(getContext(), "发送成功");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. A cancelled capture is skipped because an empty or absent
        // file has length 0. uploadfile is set when the camera is started, and is lost with the
        // fragment.
        if (requestCode == TAKEPHOTO_CODE) {
            if (uploadfile != null && uploadfile.length() > 0)
                mPresenter.updateAvatar(getUser().getApi_token(), uploadfile);
        } else if (requestCode == GALLERY_CODE && data != null) {
            // Gallery results without data are skipped. The image is read by a version-specific
            // helper chosen by whether the device runs KitKat or later, then uploaded under a name
            // made from the current time plus ".jpg".
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                bitmap = BitmapUtils.handleImageOnKitKat(getContext(), data);
            } else {
                bitmap = BitmapUtils.handleImageBeforeKitKat(getContext(), data);
            }
            mPresenter.updateAvatar(getUser().getApi_token(), bitmap, System.currentTimeMillis() + ".jpg");
        }
    }

    @Override
    public void onRefresh() {
        // Same request as initData; the spinner keeps turning until one of the response callbacks
        // stops it.
        mPresenter.getPersonalInfo(getUser().getApi_token(), getUser().getId());
    }
}
