/*
 * Holds compile-time configuration strings for the SDKs: app ids and keys, the WeChat app id read
 * by the login activity, and ad placement ids. isTestModel picks between the test and live value
 * of each placement id when the class is compiled.
 */
package org.cocos2dx.javascript;

public class SDKConstants {


    /**
     * Each ternary below is a constant expression, so classes that read these ids hold the chosen
     * value and must be recompiled after this flag changes.
     */
    public static final boolean isTestModel = true;

    /**
     * The test and live app id and key pairs are separate fields, and nothing here chooses between
     * them by isTestModel.
     */
    public static final String appid = "YOUR_APP_ID";
    public static final String appid_test = "YOUR_TEST_APP_ID";
    public static final String appKey = "YOUR_APP_KEY";
    public static final String appKey_test = "YOUR_TEST_APP_KEY";

    //微信
    public static final String wx_appid = "YOUR_WX_APP_ID";

    public static final String mPlacementId_SplashAd = isTestModel ? "YOUR_SPLASH_PLACEMENT_ID" : "YOUR_SPLASH_PLACEMENT_ID";
    public static final String mPlacementId_RewardVideoAd =isTestModel ? "YOUR_REWARD_VIDEO_PLACEMENT_ID" : "YOUR_REWARD_VIDEO_PLACEMENT_ID";
    public static final String mPlacementId_InterstitialAd = isTestModel ? "YOUR_INTERSTITIAL_PLACEMENT_ID" : "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String mPlacementId_BannerAd = isTestModel ? "YOUR_TEST_BANNER_PLACEMENT_ID" : "YOUR_BANNER_PLACEMENT_ID";

    public static final String mPlacementId_BannerAd_Native = isTestModel ? "YOUR_NATIVE_BANNER_PLACEMENT_ID" : "YOUR_NATIVE_BANNER_PLACEMENT_ID";

    public static final String mPlacementId_NativeAD = isTestModel? "YOUR_NATIVE_PLACEMENT_ID":"YOUR_NATIVE_PLACEMENT_ID";

    public static final String mPlacementId_NativeAD1 = isTestModel? "YOUR_NATIVE_PLACEMENT_ID_1":"YOUR_NATIVE_PLACEMENT_ID_1";
    public static final String mPlacementId_NativeAD2 = isTestModel? "YOUR_NATIVE_PLACEMENT_ID_2":"YOUR_NATIVE_PLACEMENT_ID_2";
    public static final String mPlacementId_NativeAD3 = isTestModel? "YOUR_NATIVE_PLACEMENT_ID_3":"YOUR_NATIVE_PLACEMENT_ID_3";

}
