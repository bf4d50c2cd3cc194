/*
 * Stand-in for the AnyThink native-ad SDK's CustomNativeAd; the ad SDK is not served here. An ad
 * network's adapter fills one ad through the setters and may give its own media and icon views by
 * overriding getAdMediaView and getAdIconView. Only the getters that the renderers call.
 */
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

public abstract class CustomNativeAd {

    private String title;
    private String descriptionText;
    private String callToActionText;
    private String adFrom;
    private String iconImageUrl;
    private String mainImageUrl;
    private String adChoiceIconUrl;
    private boolean nativeExpress;

    /** The network's own view for the content area, given with its width; none here. */
    public View getAdMediaView(ViewGroup contentArea, int width) {
        return null;
    }

    /** The network's own icon view; none here. */
    public View getAdIconView() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText = descriptionText;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    public void setCallToActionText(String callToActionText) {
        this.callToActionText = callToActionText;
    }

    public String getAdFrom() {
        return adFrom;
    }

    public void setAdFrom(String adFrom) {
        this.adFrom = adFrom;
    }

    public String getIconImageUrl() {
        return iconImageUrl;
    }

    public void setIconImageUrl(String iconImageUrl) {
        this.iconImageUrl = iconImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getAdChoiceIconUrl() {
        return adChoiceIconUrl;
    }

    public void setAdChoiceIconUrl(String adChoiceIconUrl) {
        this.adChoiceIconUrl = adChoiceIconUrl;
    }

    public boolean isNativeExpress() {
        return nativeExpress;
    }

    public void setNativeExpress(boolean nativeExpress) {
        this.nativeExpress = nativeExpress;
    }
}
