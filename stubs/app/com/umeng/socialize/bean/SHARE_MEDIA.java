// Stand-in for UMeng's share SDK, which no registry serves: the platforms that the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * UMeng's own enum lists many more platforms than these three.
     */
    WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE
}
