/*
 * Renders a native ad into one inflated layout that is reused. createView inflates the layout
 * once, records the network type and sizes the ad from the screen width. renderAdView then fills
 * the icon, AdChoices logo, main media, description and call-to-action button into that view. The
 * content area is 70 percent of the screen width at a 1.78 width-to-height ratio, and express ads
 * that supply a media view get their template text and button hidden. After a render, getClickView
 * returns a list that holds only the install button.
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

public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {

    private static final String TAG = "NativeDemoRender";
    /**
     * info reads screen metrics through this context as an Activity, and it also builds the Fresco
     * image views; with a non-Activity context the metrics read fails and the sizes stay
     * unchanged.
     */
    Context mContext;
    /**
     * Shared by every createView call and detached from its old parent each time it is handed out.
     */
    View mDevelopView;
    List<View> mClickView = new ArrayList<>();
    int mNetworkType;
    /**
     * Sizes in pixels: info sets mAdWidth, while mAdHeightad keeps whatever callers assign (zero
     * by default) and feeds the network type 15 content height and the text row heights.
     */
    public int mAdWidth;
    public int mAdHeightad;
    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        // Inflated with no parent and only on the first call, so later calls return the same
        // instance.
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }

        mNetworkType = networkType;
        // Runs on every call, so a changed screen width is picked up for the next ad.
        info();
        // A view can have only one parent, so the shared view is removed from its previous
        // container before it is returned.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup) mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        try {
            TextView titleView = view.findViewById(R.id.native_ad_title);
            TextView descView = view.findViewById(R.id.native_ad_desc);
            TextView adBtn = view.findViewById(R.id.native_ad_install_btn);
            TextView fromname = view.findViewById(R.id.native_ad_from);
            FrameLayout contentArea = view.findViewById(R.id.native_ad_content_image_area);
            testLog("getWidth:"+contentArea.getWidth());
            testLog("getAdIconView:"+customNativeAd.getAdIconView());
            // The media view is requested with the area's current width, read before the new
            // layout params below are applied.
            View mediaView =  customNativeAd.getAdMediaView(contentArea, contentArea.getWidth());
            View iconView = customNativeAd.getAdIconView();
            // The cast requires the content area to sit inside a RelativeLayout in the layout
            // file.
            RelativeLayout.LayoutParams contentlp = (RelativeLayout.LayoutParams) contentArea.getLayoutParams();
            contentlp.width = mAdWidth;
           // The height keeps a 1.78 ratio: on a 1080 pixel wide screen, mAdWidth is 756 and 756 /
           // 1.78 = 424.7, which the cast truncates to 424.
           double value = (mAdWidth*1.0/1.78);
           int imgHeight = (int) value;
            contentlp.height = imgHeight;
            contentArea.setLayoutParams(contentlp);
            testLog("contentArea width:" + contentArea.getLayoutParams().width+";height"+contentArea.getLayoutParams().height);
            FrameLayout iconAreaLayout = view.findViewById(R.id.native_ad_image);
            // A new image view is created on each render and is used only when the ad supplies no
            // icon view, in which case it loads the icon URL.
            SimpleDraweeView img_icon = new SimpleDraweeView(mContext);
            img_icon.setImageDrawable(null);
                // Cleared first so that icons from an earlier render do not pile up in the reused
                // layout.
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
                // The icon area is filled but then hidden, so no icon is displayed with this
                // layout.
                iconAreaLayout.setVisibility(View.GONE);
            testLog("getAdChoiceIconUrl:" + customNativeAd.getAdChoiceIconUrl());
            SimpleDraweeView img_logo = view.findViewById(R.id.native_ad_logo);
            // The AdChoices logo is shown only for a non-empty URL; TextUtils.isEmpty also treats
            // null as empty.
            if (!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())) {
                img_logo.setVisibility(View.VISIBLE);
                img_logo.setImageURI(customNativeAd.getAdChoiceIconUrl());
            } else {
                img_logo.setVisibility(View.GONE);
            }

                // Cleared before adding so the reused view holds only this ad's media or main
                // image.
                contentArea.removeAllViews();
                if (mediaView != null) {
                    testLog("getMainImageUrl mediaview !=null");
                    // These hides stay in force: later code only sets text and height on the
                    // description, and it re-checks the same express condition before it shows the
                    // button.
                    if (customNativeAd.isNativeExpress()) {
                        titleView.setVisibility(View.GONE);
                        descView.setVisibility(View.GONE);
                        adBtn.setVisibility(View.GONE);
                        img_logo.setVisibility(View.GONE);
                        img_icon.setVisibility(View.GONE);
                    }
                    testLog("getMainImageUrl:contentArea.addView(mediaView)");
                    // For network type 15, the content area is resized again to mAdWidth by
                    // mAdHeightad instead of using the 1.78 ratio height.
                    if(mNetworkType==15){
                        contentlp = (RelativeLayout.LayoutParams) contentArea.getLayoutParams();
                        contentlp.width = mAdWidth;
                        contentlp.height = mAdHeightad;
                        contentArea.setLayoutParams(contentlp);
                    }
                    if (mediaView.getParent() != null) {
                        ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                    }
                    contentArea.addView(mediaView);
                } else {
                    testLog("getMainImageUrl mediaview ==null");
                    // Without a media view, the main image URL is loaded into a new Fresco view,
                    // and the logo is made visible even when it had no URL.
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

                titleView.setText(customNativeAd.getTitle());
                // The title text is set, but the view is always hidden.
                titleView.setVisibility(View.GONE);
                RelativeLayout.LayoutParams descLp =
                        (RelativeLayout.LayoutParams) descView.getLayoutParams();
                // The description and the button each take half of the height left under the
                // image: with mAdHeightad 600 and imgHeight 424, each gets (600 - 424) / 2.0 = 88.
                descLp.height = (int) ((mAdHeightad-imgHeight)/2.0);
                descView.setLayoutParams(descLp);
                descView.setText(customNativeAd.getDescriptionText());


                // The button is hidden when the call-to-action text is empty, or for an express ad
                // with a media view, which matches the earlier hide.
                if (TextUtils.isEmpty(customNativeAd.getCallToActionText())
                        || (mediaView != null && customNativeAd.isNativeExpress())) {
                    adBtn.setVisibility(View.GONE);
                } else {
                    adBtn.setText(customNativeAd.getCallToActionText());
                   RelativeLayout.LayoutParams adlp =
                            (RelativeLayout.LayoutParams) adBtn.getLayoutParams();
                   adlp.height = (int) ((mAdHeightad-imgHeight)/2.0);
                   adBtn.setLayoutParams(adlp);
                   adBtn.setVisibility(View.VISIBLE);
                }

            // Has its own catch, so a failure here still leaves the rest of the view rendered.
            try {
                if (!TextUtils.isEmpty(customNativeAd.getAdFrom())) {
                    testLog("getAdFrom:" + customNativeAd.getAdFrom());
                    fromname.setText(customNativeAd.getAdFrom()!=null?customNativeAd.getAdFrom():"");
                    fromname.setVisibility(View.VISIBLE);
                } else {
                    fromname.setVisibility(View.GONE);
                }
                // Replaces the previous ad's entries, leaving the install button as the only click
                // view.
                mClickView.clear();
                mClickView.add(adBtn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets mAdWidth to 70 percent of the screen width, truncated, so 1080 pixels gives 756. If the
     * context is not an Activity or the metrics cannot be read, it returns early and the sizes
     * stay as they were.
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
        double width = widthPixels*0.7;
        int adWidth = (int) (width);
        try {
            mAdWidth = adWidth;
            mAdHeightad = mAdHeightad;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void  testLog(String log){
        Log.e(TAG,"======"+log);
    }

    /**
     * Returns the live list rather than a copy, and the next renderAdView clears and refills it.
     */
    public List<View> getClickView() {
        return mClickView;
    }
}
