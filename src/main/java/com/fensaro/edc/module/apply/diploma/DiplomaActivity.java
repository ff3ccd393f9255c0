/*
 * Screen for applying with a diploma certificate. Tapping the diploma or logo image opens a source
 * dialog tagged 0 for diploma or 1 for logo, and the listeners in that dialog drive the presenter.
 * Results come back through onActivityResult, which routes them to the presenter by request code.
 * The presenter then calls setDiplomaImage or setLogoImage with the decoded bitmap. The view
 * fields are filled in by DiplomaActivity_ViewBinding when ButterKnife.bind runs.
 */
package com.fensaro.edc.module.apply.diploma;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fensaro.edc.R;
import com.fensaro.edc.mvpframe.base.BaseFrameActivity;
import com.fensaro.edc.utils.ToastUtils;

/**
 * 学历证书认定申请
 */
public class DiplomaActivity extends BaseFrameActivity<DiplomaPresenter> implements DiplomaView {

    ImageView imgBack;
    TextView tvTitle;
    ImageView imgOther;
    TextView tvOther;
    RelativeLayout layoutTool;
    ImageView imgDiploma;
    LinearLayout layoutDiploma;
    ImageView imgLogo;
    LinearLayout layoutLogo;
    /**
     * Holds only the most recently built source dialog, since each showPickDialog call replaces it
     * with a new one.
     */
    AlertDialog dialog;

    @Override
    public void showToast(String msg) {
        ToastUtils.showShortToast(this,msg);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        tvTitle.setText("申请学分");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100: photo taken with the camera, 101: image picked from the gallery
        if (requestCode == 100) {
            presenter.handleCameraResult(this, data);
        } else if (requestCode == 101) {
            presenter.handleGalleryResult(this, data);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_diploma);
        // Must come after setContentView, because the binding looks up every field and click
        // target by id in the inflated layout and throws if one is missing.
        ButterKnife.bind(this);
    }

    /**
     * Reached from the click listeners the binding attaches to the back, diploma and logo images.
     * The int given to showPickDialog becomes the model's type and picks which image slot a later
     * result fills.
     */
    public void onViewCilck(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_diploma:
                showPickDialog(0);
                break;
            case R.id.img_logo:
                showPickDialog(1);
                break;
        }
    }

    private void showPickDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_image_source, null);
        TextView tvCamera = dialogView.findViewById(R.id.tv_camera);
        TextView tvGallery = dialogView.findViewById(R.id.tv_pick);
        // Both listeners get the same type, so whichever source the user picks reports back to the
        // same image slot.
        tvCamera.setOnClickListener(new ImageSourceClickListener(this, type));
        tvGallery.setOnClickListener(new ImageSourceCancelListener(this, type));
        builder.setView(dialogView);
        dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setDiplomaImage(Bitmap bm) {
        imgDiploma.setImageBitmap(bm);
    }

    @Override
    public void setLogoImage(Bitmap bm) {
        imgLogo.setImageBitmap(bm);
    }
}
