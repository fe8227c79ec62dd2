// Stand-in for the Alipay billing SDK (not rebuilt): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return refused("Alipay stand-in: nothing was paid");
    }

    static Map<String, String> refused(String memo) {
        Map<String, String> answer = new HashMap<String, String>();
        answer.put("resultStatus", "4000");
        answer.put("result", "");
        answer.put("memo", memo);
        return answer;
    }
}
