/*
 * Renders a native ad into a reused full-width layout, with the same createView-then-renderAdView
 * flow as the other renderer but its own layout file. info sizes the ad to the full screen width,
 * with a height of width / 1.78 rounded to nearest. The content area uses that height for express
 * ads and a truncated 1.78 ratio for other ads. Only the install button goes into the click list.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galnovio.mergeflower.R;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRenderMb implements ATNativeAdRenderer<CustomNativeAd> {

    private static final String TAG = "NativeDemoRenderMb";
    /**
     * Cast to an Activity by info to read screen metrics, and also used to build the Fresco image
     * views.
     */
    Context mContext;
    /**
     * Inflated once, then detached from its old parent each time createView hands it out.
     */
    View mDevelopView;
    List<View> mClickView = new ArrayList<>();
    int mNetworkType;
    /**
     * Both are set by info: the full screen width, and that width divided by 1.78, rounded.
     */
    public int mAdWidth;
    public int mAdHeightad;

    public NativeDemoRenderMb(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item_mb, null);
        }

        mNetworkType = networkType;
        // Runs on every createView call, so the sizes follow the current screen width.
        info();
        // A view can have only one parent, so the shared view is removed from its previous
        // container first.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        try {
            testLog("renderAdView mb ad");
            TextView titleView = view.findViewById(R.id.native_ad_title);
            TextView descView = view.findViewById(R.id.native_ad_desc);
            TextView adBtn = view.findViewById(R.id.native_ad_install_btn);
            TextView fromname = view.findViewById(R.id.native_ad_from);
            FrameLayout contentArea = view.findViewById(R.id.native_ad_content_image_area);
            testLog("getWidth:"+contentArea.getWidth());
            testLog("getAdIconView:"+customNativeAd.getAdIconView());
            // The area's current width is read before its params are changed below.
            View mediaView = customNativeAd.getAdMediaView(contentArea,contentArea.getWidth());

            View iconView = customNativeAd.getAdIconView();
            RelativeLayout.LayoutParams contentlp = (RelativeLayout.LayoutParams) contentArea.getLayoutParams();
             contentlp.width = mAdWidth;

            double value = (mAdWidth*1.0/1.78);
            int imgHeight = (int) value;
            // Express ads get the rounded height and other ads the truncated one: on a 1080 pixel
            // screen that is 607 versus 606.
            if(customNativeAd.isNativeExpress()){
                contentlp.height = mAdHeightad;
                testLog("ad.isNativeExpress() mAdHeightad");
            }else{
                contentlp.height = imgHeight;
                testLog("ad.isNativeExpress() imgHeight");
            }
            // Read back from the params object that was mutated above, so these reflect the new
            // width and height.
            int contentW = contentArea.getLayoutParams().width;
            int contentH = contentArea.getLayoutParams().height;
            testLog("contentArea width:" + contentW+";height"+contentH);
            FrameLayout iconAreaLayout = view.findViewById(R.id.native_ad_image);

            // Fresh on each render and used only when the ad supplies no icon view.
            SimpleDraweeView img_icon = new SimpleDraweeView(mContext);
            img_icon.setImageDrawable(null);
            // Cleared so the reused layout holds only this ad's icon.
            iconAreaLayout.removeAllViews();
            if(iconView==null){
                if (img_icon.getParent() != null) {
                    ((ViewGroup) img_icon.getParent()).removeView(img_icon);
                }
                iconAreaLayout.addView(img_icon);
                testLog("getIconImageUrl:" + customNativeAd.getIconImageUrl());
                img_icon.setImageURI(customNativeAd.getIconImageUrl());
            }else{
                if (iconView.getParent() != null) {
                    ((ViewGroup) iconView.getParent()).removeView(iconView);
                }
                iconAreaLayout.addView(iconView);
            }
            // The icon area is filled but then hidden, so no icon is displayed.
            iconAreaLayout.setVisibility(View.GONE);
            testLog("getAdChoiceIconUrl:" + customNativeAd.getAdChoiceIconUrl());
            SimpleDraweeView img_logo = view.findViewById(R.id.native_ad_logo);
            if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) {
                img_logo.setVisibility(View.VISIBLE);
                img_logo.setImageURI(customNativeAd.getAdChoiceIconUrl());
            } else {
                img_logo.setVisibility(View.GONE);
            }
            // Whatever the URL check chose, the logo ends hidden here, and only the branch without
            // a media view shows it again.
            img_logo.setVisibility(View.GONE);
                // Cleared before adding so only this ad's media or image remains.
                contentArea.removeAllViews();
                if (mediaView != null) {
                    testLog("getMainImageUrl mediaview !=null");
                    if (customNativeAd.isNativeExpress()) {
                        testLog("ad.isNativeExpress()  view gone");
                        titleView.setVisibility(View.GONE);
                        descView.setVisibility(View.GONE);
                        adBtn.setVisibility(View.GONE);
                        img_logo.setVisibility(View.GONE);
                        img_icon.setVisibility(View.GONE);
                    }
                    testLog("mNetworkType:"+mNetworkType);
                    testLog("getMainImageUrl:contentArea.addView(mediaView)");

                    if (mediaView.getParent() != null) {
                        ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                    }
                    contentArea.addView(mediaView);
                    testLog("contentArea mediaView width:" + contentW+";height"+contentH);
                } else {
                    testLog("getMainImageUrl mediaview ==null");
                    // Without a media view, the main image URL loads into a new Fresco view and
                    // the logo is made visible.
                    SimpleDraweeView img_main = new SimpleDraweeView(mContext);
                    testLog("getMainImageUrl:" + customNativeAd.getMainImageUrl());
                    img_main.setImageURI(customNativeAd.getMainImageUrl());
                    img_logo.setVisibility(View.VISIBLE);
                    if (img_main.getParent() != null) {
                        ((ViewGroup) img_main.getParent()).removeView(img_main);
                    }
                    contentArea.addView(img_main);
                }

            testLog("getTitle:" + customNativeAd.getTitle());
            testLog("getDescriptionText:" + customNativeAd.getDescriptionText());
            testLog("getCallToActionT:" + customNativeAd.getCallToActionText());
            // Replaces the previous ad's entries with the install button alone.
            mClickView.clear();
            mClickView.add(adBtn);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The added 0.5 makes the truncating cast round to nearest: 1080 / 1.78 + 0.5 = 607.24, which
     * gives 607. If the metrics read fails, it returns early and the previous sizes are kept.
     */
    public void info() {
        DisplayMetrics metrics = null;
        int widthPixels = 0;
        try {
            metrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            widthPixels = metrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        double adHeight = (widthPixels/1.78+0.5);
        try {
            mAdWidth = widthPixels;
            mAdHeightad = (int)adHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public static void  testLog(String log){
        Log.e(TAG,"======MB:"+log);
    }

    /**
     * Returns the live list, which the next renderAdView clears and refills.
     */
    public List<View> getClickView() {
        return mClickView;
    }
}
