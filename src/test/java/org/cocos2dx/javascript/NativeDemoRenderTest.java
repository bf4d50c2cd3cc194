/*
 * Pins how NativeDemoRender lays out an ad on a 1080 px screen: a width of 70 % of the screen, a
 * height taken from that width or, for express ads on network 15, from mAdHeightad, which fields
 * show, and that a reused view shows only the latest ad.
 */
package org.cocos2dx.javascript;

import static com.galnovio.mergeflower.Example.ad;
import static com.galnovio.mergeflower.Example.show;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galnovio.mergeflower.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** 1080 px wide: ad width 1080 * 0.7 = 756, image height 756 / 1.78 = 424.7, so 424. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w540dp-h960dp-xhdpi")
public class NativeDemoRenderTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Shared with NativeDemoRenderMbTest through static imports, so its signature is used there
     * too.
     */
    static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void mainImageAdFillsTheLayout() {
        NativeDemoRender render = new NativeDemoRender(activity);
        // For this main-image ad the height is 424 from the width, so 600 here shows mAdHeightad
        // does not apply.
        render.mAdHeightad = 600;
        View view = show(activity, render, 0, ad(null, false, "Play", "Network", null));
        ViewGroup content = view.findViewById(R.id.native_ad_content_image_area);
        assertEquals(756, content.getLayoutParams().width);
        assertEquals(424, content.getLayoutParams().height);
        // A single child means the main image is the only content.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof SimpleDraweeView);
        assertEquals(View.VISIBLE, visibility(view, R.id.native_ad_logo));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_image));
        // The title is set on the ad, yet stays gone in this layout.
        assertEquals(View.GONE, visibility(view, R.id.native_ad_title));
        assertEquals("Grow a garden", text(view, R.id.native_ad_desc));
        // At xhdpi the density is 2, so 88 px is 44 dp, for both description and button.
        assertEquals(88, view.findViewById(R.id.native_ad_desc).getLayoutParams().height);
        // Unlike NativeDemoRenderMb, the button takes the ad's call to action.
        assertEquals("Play", text(view, R.id.native_ad_install_btn));
        assertEquals(View.VISIBLE, visibility(view, R.id.native_ad_install_btn));
        assertEquals(88, view.findViewById(R.id.native_ad_install_btn).getLayoutParams().height);
        assertEquals("Network", text(view, R.id.native_ad_from));
        assertEquals(View.VISIBLE, visibility(view, R.id.native_ad_from));
        assertEquals(Collections.singletonList(view.findViewById(R.id.native_ad_install_btn)), render.getClickView());
    }

    @Test
    public void expressMediaAdOnNetwork15GetsTheFullHeightAndNoTexts() {
        NativeDemoRender render = new NativeDemoRender(activity);
        render.mAdHeightad = 600;
        View media = new View(activity);
        // Express flag, media view and network 15 together give 600, mAdHeightad, in place of 424.
        View view = show(activity, render, 15, ad(media, true, null, null, "https://ads.example/choice.png"));
        ViewGroup content = view.findViewById(R.id.native_ad_content_image_area);
        assertEquals(756, content.getLayoutParams().width);
        assertEquals(600, content.getLayoutParams().height);
        // The media view itself goes into the content area, not a copy.
        assertSame(media, content.getChildAt(0));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_title));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_desc));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_install_btn));
        assertEquals(View.GONE, visibility(view, R.id.native_ad_logo));
    }

    @Test
    public void reusedViewShowsOnlyTheNewAd() {
        NativeDemoRender render = new NativeDemoRender(activity);
        // No call to action, source or ad-choice URL, so the button, source and logo are all gone.
        View first = show(activity, render, 0, ad(new View(activity), false, null, null, null));
        assertEquals(View.GONE, visibility(first, R.id.native_ad_install_btn));
        assertEquals(View.GONE, visibility(first, R.id.native_ad_from));
        assertEquals(View.GONE, visibility(first, R.id.native_ad_logo));

        View again = render.createView(activity, 0);
        // createView returns the same instance and detaches it, so the SDK can add it again
        // without addView throwing.
        assertSame(first, again);
        assertNull(again.getParent());
        View media = new View(activity);
        render.renderAdView(again, ad(media, false, "Play", null, "https://ads.example/choice.png"));
        ViewGroup content = again.findViewById(R.id.native_ad_content_image_area);
        // One child shows the first ad's media view was removed, not stacked under the new one.
        assertEquals(1, content.getChildCount());
        assertSame(media, content.getChildAt(0));
        // The new ad's ad-choice URL brings the logo back after the first ad hid it.
        assertEquals(View.VISIBLE, visibility(again, R.id.native_ad_logo));
        assertEquals(Collections.singletonList(again.findViewById(R.id.native_ad_install_btn)), render.getClickView());
    }
}
