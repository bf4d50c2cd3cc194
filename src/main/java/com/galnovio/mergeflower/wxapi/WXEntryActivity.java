/*
 * Receives the results that the WeChat SDK delivers through this activity's intent. onCreate hands
 * the intent to the SDK, which calls back onReq or onResp on this object. Only a successful
 * SendAuth response is forwarded, as its code, to the JavaScript side on the Cocos GL thread. The
 * activity finishes itself after every response and when the intent is rejected.
 */
package com.galnovio.mergeflower.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.SDKConstants;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	public IWXAPI wxApi;
	/**
	 * Static handle to the most recently created instance, assigned first in onCreate.
	 */
	public static WXEntryActivity app;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		app = this;
		wxApi = WXAPIFactory.createWXAPI(this, SDKConstants.wx_appid,true);
		super.onCreate(savedInstanceState);
		try {
			// A false result means the SDK could not handle this intent, so the activity closes
			// without waiting for a callback.
			boolean result = wxApi.handleIntent(this.getIntent(), this);
			if (!result) {
				System.out.println("参数不合法");
				Log.e("","=========参数不合法===========");
				finish();
			} else {
				Log.e("","=========参数合法===========");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReq(BaseReq baseReq) {
	}

	// 请求回调
	@Override
	public void onResp(BaseResp resp) {
		Log.e("cocos_2_android","onResp: ");
		// Denied, cancelled and other codes are only logged or ignored, and nothing reaches
		// JavaScript for them.
		switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				Log.e("wx onResp:", "ErrCode ERR_AUTH_DENIED");
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				Log.e("wx onResp:", "ErrCode ERR_USER_CANCEL");
				break;

			case BaseResp.ErrCode.ERR_OK:

				if (resp instanceof SendAuth.Resp) {
					final String code = ((SendAuth.Resp) resp).code;
					Log.e("wx onResp:", "ERR_OK");
					// The script is posted to the Cocos GL thread as a runnable, and the code is
					// captured in a final local so the runnable can read it after onResp returns.
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							// For a code of abc, the single argument passed to JavaScript is the
							// string wxlogin,abc.
							String jsFunction = "wxlogin" + "," + code;
							// escape for the single-quoted JS string literal
							String jsArg = jsFunction.replace("\\", "\\\\").replace("'", "\\'");
							Cocos2dxJavascriptJavaBridge.evalString("cc.WXLogin.wxLoginCallback('"+jsArg+"')");
						}
					});

				}
				break;
			default:
				break;
		}
		// Sits after the switch, so it runs for every response code.
		finish();
	}
}
