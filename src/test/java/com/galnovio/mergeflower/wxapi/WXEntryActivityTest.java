/*
 * Checks, through Example's simulated WeChat intents, that only an OK answer reaches the game's
 * script and that every answer ends with the activity finishing.
 */
package com.galnovio.mergeflower.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.galnovio.mergeflower.Example;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void authorisedAnswerReachesTheGameWithTheCodeEscaped() {
        // The code a'b\c must arrive as a\'b\\c inside the quoted JavaScript argument, so the
        // quote is escaped and the backslash doubled.
        WXEntryActivity activity = Example.launch(Example.weChatAnswer(BaseResp.ErrCode.ERR_OK, "a'b\\c"));
        assertEquals("cc.WXLogin.wxLoginCallback('wxlogin,a\\'b\\\\c')", Example.scripts());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedAnswersReachNoScriptAndFinish() {
        int[] errCodes = {BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_USER_CANCEL,
                BaseResp.ErrCode.ERR_COMM};
        for (int errCode : errCodes) {
            WXEntryActivity activity = Example.launch(Example.weChatAnswer(errCode, "code"));
            // Each refused code is sent with a non-null code, so an empty result shows the error
            // code alone blocks the script.
            assertEquals("", Example.scripts());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void plainIntentIsRefusedAndFinishes() {
        WXEntryActivity activity = Example.launch(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class));
        // handleIntent returning false confirms the intent was rejected rather than handled with
        // an error.
        assertFalse(activity.wxApi.handleIntent(activity.getIntent(), activity));
        assertEquals("", Example.scripts());
        assertTrue(activity.isFinishing());
    }
}
