package org.belvirex.wdxb.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.belvirex.wdxb.AppActivity;

/** WeChat starts this with its payment answers. */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        AppActivity.WXPayCallBack(resp.errCode);
    }
}
