/*
 * Receives WeChat's answers. onCreate builds an IWXAPI with AppActivity's WeChat app id and hands
 * it the launching intent, and the SDK reports back through onReq or onResp. The activity then
 * finishes without showing anything. Login answers reach AppActivity.WXSendAuthCallBack with their
 * code, and every other answer is reported as a share result; subclasses can override onResp and
 * keep this onCreate.
 */
package org.belvirex.wdxb.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.belvirex.wdxb.AppActivity;

/** WeChat starts this with its login and share answers. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppActivity.getWechatAppID(), true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only SendAuth.Resp carries a code, and a fresh one reports errCode 0, so an untouched
        // login answer gives WXSendAuthCallBack(0, code).
        if (resp instanceof SendAuth.Resp) {
            AppActivity.WXSendAuthCallBack(resp.errCode, ((SendAuth.Resp) resp).code);
        } else {
            AppActivity.WXShareCallBack(resp.errCode);
        }
    }
}
