/*
 * Opens the share panel for a web link, limited to the three WeChat targets, with a title, a
 * description and a thumbnail image. One static instance is kept and rebound to the Activity
 * passed on each getInstance call, so share always works on the most recent caller's Activity.
 * Share errors appear as a short toast of the exception message; start, result and cancel are
 * ignored.
 */
package com.fensaro.edc.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * UMeng分享工具类
 */

public class ShareUtils {

    private Activity activity;

    private static ShareUtils shareUtils;

    private ShareUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Later calls return the same instance, which then shares from their Activity.
     */
    public static ShareUtils getInstance(Activity activity) {
        if (shareUtils == null) {
            shareUtils = new ShareUtils(activity);
        }
        shareUtils.activity = activity;
        return shareUtils;
    }

    /**
     * 分享
     */
    public void share(String title, String imgUrl, String content, String url) {

        UMImage image;
        // An imgUrl already beginning with "http" (which includes "https") is used as is; anything
        // else is treated as a path and prefixed with the fixed share host, so "/img/a.png"
        // becomes that host followed by "/img/a.png".
        if (imgUrl.startsWith("http")) {
            image = new UMImage(activity, imgUrl);//网络图片
        } else {
            image = new UMImage(activity, "https://share-host.example" + imgUrl);//相对路径补全为网络图片
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(content);//描述
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShortToast(activity,throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).open();
    }
}
