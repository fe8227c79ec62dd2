// Stand-in for the iPayNow billing SDK (not rebuilt): no payment is made; pay answers unpaid.
package com.ipaynow.plugin.api;

import android.content.Context;
import android.util.Log;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private Context context;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public ck.b_2 getDefaultLoading() {
        return new ck.b_2(context);
    }

    public IpaynowPlugin setCustomLoading(ck.b_2 loading) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payData) {
        Log.d("IpaynowPlugin", "pay " + payData);
        ResponseParams answer = new ResponseParams();
        answer.respCode = "01";
        answer.errorCode = "PE007";
        answer.respMsg = "billing stand-in: nothing was paid";
        receiver.onIpaynowTransResult(answer);
    }

    public void onActivityDestroy() {
        receiver = null;
    }
}
