/*
 * Stand-in for the AnyThink native-ad SDK's renderer interface; the ad SDK is not served here.
 * The SDK calls createView, adds the view to its ad container, then calls renderAdView with the ad.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

public interface ATNativeAdRenderer<T> {

    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
