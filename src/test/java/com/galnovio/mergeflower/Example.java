/*
 * Drives WXEntryActivity and the two native-ad renderers the way WeChat and the ad SDK would, then
 * prints what came out. weChatAnswer builds the intent that WeChat's SDK would start, launch runs
 * the activity's onCreate on it, and scripts reads back what the activity sent to the game, which
 * the bridge records in ShadowLog under its tag. ShadowLog is shared state: launch clears it, so
 * scripts must be read after the launch it belongs to. For ads, ad builds one filled ad, show
 * calls the renderer in the SDK's order, and the second print overload reports sizes, visible
 * fields and click views.
 */
package com.galnovio.mergeflower;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.galnovio.mergeflower.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.NativeDemoRender;
import org.cocos2dx.javascript.NativeDemoRenderMb;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays WeChat's and the ad SDK's part once and prints what came back. Run by the README's start
 * command; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /** Sends a WeChat answer as WeChat does and returns the intent that Android would start. */
    public static Intent weChatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        // toBundle writes errCode and code into the bundle that WXEntryActivity will read back.
        resp.toBundle(bundle);
        // A plain intent without this bundle is refused by handleIntent, as WXEntryActivityTest
        // checks, so this key and the response fields must travel together.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // Under Robolectric, startActivity only records the intent, so nothing runs until launch
        // builds the activity from it.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // getNextStartedActivity takes the recorded intent off the queue, so each call to this
        // method returns only its own answer.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches WXEntryActivity with the intent, as Android does when WeChat sends it. */
    public static WXEntryActivity launch(Intent intent) {
        // Clearing here makes scripts() report only what this launch logged, not earlier launches
        // in the same run.
        ShadowLog.clear();
        // Only create() runs, so whatever the activity sends to the game or finishes must happen
        // in onCreate for callers to see it.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
    }

    /** The scripts that reached the game's JavaScript since the last launch. */
    public static String scripts() {
        StringBuilder scripts = new StringBuilder();
        // Scripts are joined without a separator; with none logged the result is the empty string.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.append(item.msg);
        }
        return scripts.toString();
    }

    private static void print(WXEntryActivity activity, StringBuilder out) {
        String scripts = scripts();
        // An empty result prints as "(none)", so a refused answer reads differently from an empty
        // script.
        out.append("  script: ").append(scripts.isEmpty() ? "(none)" : scripts)
                .append("\n  finishing: ").append(activity.isFinishing()).append('\n');
    }

    /** An ad as an adapter fills it: texts and URLs given, a media view when one is passed. */
    public static CustomNativeAd ad(final View media, boolean express, String callToAction, String from,
            String adChoice) {
        // The override returns the given media for any content area and width; with null there is
        // no media view, as in the base class.
        CustomNativeAd ad = new CustomNativeAd() {
            @Override
            public View getAdMediaView(ViewGroup contentArea, int width) {
                return media;
            }
        };
        // Title, description and main image are the same for every ad, so rows differ only by
        // media, express flag, call to action, source and ad-choice URL.
        ad.setTitle("Merge Flower");
        ad.setDescriptionText("Grow a garden");
        ad.setMainImageUrl("https://ads.example/main.png");
        ad.setNativeExpress(express);
        ad.setCallToActionText(callToAction);
        ad.setAdFrom(from);
        ad.setAdChoiceIconUrl(adChoice);
        return ad;
    }

    /** The ad SDK's order: createView, the view added to the screen, then renderAdView. */
    public static View show(Activity activity, ATNativeAdRenderer<CustomNativeAd> renderer, int network,
            CustomNativeAd ad) {
        // The view must be in the content layout before renderAdView, as under the SDK; addView
        // throws if the view still has a parent, so a reused view must come back detached.
        View view = renderer.createView(activity, network);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        renderer.renderAdView(view, ad);
        return view;
    }

    @Test
    public void run() {
        StringBuilder out = new StringBuilder("WeChat answers login with code it's\\ok:\n");
        // The code "it's\ok" holds a quote and a backslash, so the printed script shows how the
        // activity escapes them.
        print(launch(weChatAnswer(BaseResp.ErrCode.ERR_OK, "it's\\ok")), out);
        out.append("WeChat answers that the user denied the login:\n");
        print(launch(weChatAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null)), out);
        out.append("A plain intent that is not WeChat's:\n");
        // This intent carries no WeChat bundle, so it shows the refusal path.
        print(launch(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)), out);

        // setup() runs create, start and resume, so android.R.id.content exists for show to add
        // to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NativeDemoRender render = new NativeDemoRender(activity);
        // 600 only shows up for the express ad on network 15, where NativeDemoRenderTest expects
        // it as the content height.
        render.mAdHeightad = 600;
        NativeDemoRenderMb renderMb = new NativeDemoRenderMb(activity);
        final View media = new View(activity);
        media.setBackgroundColor(Color.MAGENTA);
        // imageAd has no media view, so the main image URL is used; expressAd brings its own
        // magenta view and no texts.
        CustomNativeAd imageAd = ad(null, false, "Play", "Network A", "https://ads.example/choice.png");
        CustomNativeAd expressAd = ad(media, true, null, null, null);
        // This class sets no qualifiers, so the width is Robolectric's default screen, not the
        // 1080 px used by the render tests.
        out.append("Native ads on a screen ").append(activity.getResources().getDisplayMetrics().widthPixels)
                .append(" px wide, NativeDemoRender.mAdHeightad ").append(render.mAdHeightad).append(":\n");
        print(activity, "NativeDemoRender, main-image ad", render, imageAd, render.getClickView(), out);
        print(activity, "NativeDemoRender, express ad, network 15", render, expressAd, render.getClickView(), out);
        print(activity, "NativeDemoRenderMb, main-image ad", renderMb, imageAd, renderMb.getClickView(), out);
        print(activity, "NativeDemoRenderMb, express ad, network 15", renderMb, expressAd, renderMb.getClickView(), out);
        System.out.println(out);
    }

    private static void print(Activity activity, String name, ATNativeAdRenderer<CustomNativeAd> renderer,
            CustomNativeAd ad, java.util.List<View> clickViews, StringBuilder out) {
        // Every row uses network 15, the case that gives NativeDemoRender its mAdHeightad height
        // for express ads.
        View view = show(activity, renderer, 15, ad);
        ViewGroup.LayoutParams content = view.findViewById(R.id.native_ad_content_image_area).getLayoutParams();
        out.append(name).append(":\n  content area ").append(content.width).append(" x ").append(content.height)
                .append("\n  shown:");
        int[] ids = {R.id.native_ad_title, R.id.native_ad_desc, R.id.native_ad_install_btn, R.id.native_ad_from,
                R.id.native_ad_logo};
        for (int id : ids) {
            View child = view.findViewById(id);
            // Hidden or gone fields are skipped, so the line lists only what a user would see;
            // only TextViews also print their text.
            if (child.getVisibility() == View.VISIBLE) {
                out.append(' ').append(activity.getResources().getResourceEntryName(id));
                if (child instanceof TextView) {
                    out.append("='").append(((TextView) child).getText()).append('\'');
                }
            }
        }
        out.append("\n  click views:");
        for (View click : clickViews) {
            // getResourceEntryName throws Resources.NotFoundException for a view with no resource
            // id.
            out.append(' ').append(activity.getResources().getResourceEntryName(click.getId()));
        }
        out.append('\n');
    }
}
