/*
 * Pins how NativeDemoRenderMb sizes the content area and which fields it shows on a 1080 px
 * screen, for main-image, media and express ads.
 */
package org.cocos2dx.javascript;

import static com.galnovio.mergeflower.Example.ad;
import static com.galnovio.mergeflower.Example.show;
import static org.cocos2dx.javascript.NativeDemoRenderTest.text;
import static org.cocos2dx.javascript.NativeDemoRenderTest.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnovio.mergeflower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** 1080 px wide: image height 1080 / 1.78 = 606.7, so 606; rounded for express ads, 607. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class NativeDemoRenderMbTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own activity and renderer.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final NativeDemoRenderMb render = new NativeDemoRenderMb(activity);

    @Test
    public void mainImageAdSpansTheScreenWithNoTextsSet() {
        View view = show(activity, render, 0, ad(null, false, "Play", "Network", null));
        ViewGroup content = view.findViewById(R.id.native_ad_content_image_area);
        // The content area takes the full screen width, unlike NativeDemoRender's 70 %.
        assertEquals(1080, content.getLayoutParams().width);
        assertEquals(606, content.getLayoutParams().height);
        assertTrue(content.getChildAt(0) instanceof SimpleDraweeView);
        assertEquals(View.VISIBLE, visibility(view, R.id.native_ad_logo));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_image));
        // The ad's title and description are set, yet both stay empty, so this renderer does not
        // copy them.
        assertEquals("", text(view, R.id.native_ad_title));
        assertEquals("", text(view, R.id.native_ad_desc));
        // The ad's call to action is "Play", but the button keeps "Install", so its text does not
        // come from the ad.
        assertEquals("Install", text(view, R.id.native_ad_install_btn));
        assertEquals(Collections.singletonList(view.findViewById(R.id.native_ad_install_btn)), render.getClickView());
    }

    @Test
    public void mediaAdsHideTheLogoAndExpressOnesGetTheRoundedHeight() {
        View view = show(activity, render, 0, ad(new View(activity), false, null, null, "https://ads.example/choice.png"));
        ViewGroup content = view.findViewById(R.id.native_ad_content_image_area);
        assertEquals(606, content.getLayoutParams().height);
        // The ad-choice URL is set, yet the logo is gone whenever a media view is given.
        assertEquals(View.GONE, visibility(view, R.id.native_ad_logo));

        // content still belongs to the first view and is expected to change, so this relies on
        // createView handing back the same view.
        show(activity, render, 0, ad(new View(activity), true, null, null, "https://ads.example/choice.png"));
        // The express flag alone moves the height from 606 to 607, the rounded value.
        assertEquals(607, content.getLayoutParams().height);
        assertEquals(View.GONE, visibility(view, R.id.native_ad_logo));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_title));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_install_btn));
    }
}
