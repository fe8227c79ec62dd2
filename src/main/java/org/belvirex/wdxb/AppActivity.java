/*
 * Bridges a Cocos2d-x game to Android services and third-party SDKs through static methods that
 * the JavaScript side calls, and sends results back with runnables queued on the GL thread. When
 * the activity is the task root, onCreate fills the static fields that every static helper depends
 * on (myActivity, clipboard, vibrator, payment plugin, loading dialog), so those helpers need
 * onCreate to have run first. The device-id flow runs from checkPermissions or
 * onRequestPermissionsResult into initSDK, whose id callback OnIdsAvalid stores oaID and starts
 * analytics; getIMEI then reads that oaID. Lifecycle callbacks are forwarded to SDKWrapper, and
 * payment results from the plugin come back through onIpaynowTransResult.
 */
package org.belvirex.wdxb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bun.miitmdid.core.JLibrary;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.belvirex.wdxb.service.DownloadServise;

import utils.SDKConfig;

/**
 * Implements the payment plugin's result receiver and MiitHelper's id callback, so an instance of
 * this class is handed to both helpers as the listener.
 */
public class AppActivity extends Cocos2dxActivity implements ReceivePayResult, MiitHelper.AppIdsUpdater {
    /**
     * Holds the payment payload between helloTopay and the GetMessage task; because it is shared
     * static state, a second call made before the first task's doInBackground runs replaces the
     * payload that task reads.
     */
    private static String SDK_HELLOPAYStr;

    public AppActivity activity;

    static final int SDK_PAY_FLAG = 1;
    static final int SDK_AUTH_FLAG = 2;

    /**
     * Request code passed with the permission request and matched again in
     * onRequestPermissionsResult, whose switch handles only this value.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1;
    /**
     * checkPermissions reads only index 0, while startRequestPermission passes the whole array.
     */
    static final String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE
    };

    public static final String guoguowechatAppId = "";
    public static final String wechatAppId = "";
    public static final String sdkid = "applog";

    public static IWXAPI api;

    private static Vibrator vibrator;

    private static ClipboardManager mClipboardManager;
    public static IpaynowPlugin mIpaynowplugin;

    /**
     * Set in onCreate only when the activity is the task root; every static helper below
     * dereferences it, so none may be called before that.
     */
    public static Cocos2dxActivity myActivity;

    public static ck.b_2 mLoadingDialog;

    static String TAG = AppActivity.class.getSimpleName();

    //msa
    public static String oaID = "";
    /**
     * Becomes true in OnIdsAvalid; InitTeaAgent returns early while it is false.
     */
    public static boolean isInitedMsa = false;

    public static Map<String, String> reqParams = new HashMap<String, String>();

    /**
     * volatile so that the unlocked null test in getInstance sees a fully published reference
     * written by another thread.
     */
    public static volatile AppActivity instance = null;

    /**
     * Holds the result of the last bindService call made in downloadApk.
     */
    static boolean isBindService;
    static ServiceConnection conn = new DownloadServiceConnection();
    static Handler mHandler = new ZFBResultHandler();

    /**
     * Creates the shared instance lazily with a double-checked lock; the outer null test skips
     * locking once instance is set.
     */
    public static AppActivity getInstance() {
        if (null == instance) {
            synchronized (com.chuanglan.shanyan_sdk.a_2.class) {
                if (null == instance) {
                    instance = new AppActivity();
                }
            }
        }
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag keeps the display on while this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

        // A failure here is only printed, so the rest of onCreate still runs even if this library
        // cannot start.
        try {
            //msa
            JLibrary.InitEntry(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the activity is launched on top of an existing task, the rest of onCreate is
        // skipped and the static fields keep the values set by the root instance; onDestroy makes
        // the same check, so only the root instance tears down SDKWrapper and the payment plugin.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().init(this);

        myActivity = this;

        // Makes instance non-null before later static helpers pass getInstance() as a listener.
        getInstance();

        mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        vibrator = (Vibrator) myActivity.getSystemService(Service.VIBRATOR_SERVICE);

        mIpaynowplugin = IpaynowPlugin.getInstance().init(myActivity);
        //取消emulator检测，若不使用emulator检测则调用
        mIpaynowplugin.unCkeckEnvironment();

        //若不需要自定义loading，可以调用mIpaynowplugin.getDefaultLoading();
        mLoadingDialog = mIpaynowplugin.getDefaultLoading();
    }

    /**
     * Requests the phone-state permission only when it is missing and address is empty. In every
     * other case it goes straight to initSDK and pushes the id from getIMEI into
     * Utils._deviceAndroidIMEI on the GL thread; for example, a missing permission with address
     * "x" still runs initSDK. After a request, onRequestPermissionsResult continues the flow.
     */
    public static void checkPermissions(String address) {
        Log.e(TAG + "checkPermissions", address);
        int i = ContextCompat.checkSelfPermission(myActivity, permissions[0]);
        // 权限是否已经开启
        if (i != PackageManager.PERMISSION_GRANTED && address.equals("")) {
            // 如果没有授予该权限，就去提示用户请求
            startRequestPermission();
            return;
        }
        initSDK();
        // The JS statement is built by string concatenation, so the id is placed between the
        // quotes exactly as returned.
        myActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavaScriptJNIBridge.callJS("Utils._deviceAndroidIMEI = \"" + AppActivity.getIMEI() + "\";");
            }
        });
    }

    /**
     * 开始提交请求权限
     */
    private static void startRequestPermission() {
        ActivityCompat.requestPermissions(myActivity, permissions, AppActivity.REQUEST_READ_PHONE_STATE);
    }

    /**
     * Starts the asynchronous device-id lookup with the shared instance as callback, so results
     * arrive in OnIdsAvalid. It then creates and registers the WeChat API object that the WX*
     * methods use. Each call creates a new api object.
     */
    public static void initSDK() {
        //msa 初始化
        new MiitHelper(AppActivity.getInstance()).getDeviceIds(myActivity);

        //微信
        api = WXAPIFactory.createWXAPI(myActivity, wechatAppId, true);
        api.registerApp(wechatAppId);
    }

    /**
     * Reads a text asset line by line and appends '\n' after every line, including the last, so
     * lines "a" and "b" become "a\nb\n". The try-with-resources closes both the reader and the
     * stream. Any IOException, including a missing asset, yields "".
     */
    public static String loadPemFromAssetFile(Context mContext, String fileName) {
        try (InputStream e = mContext.getAssets().open(fileName);
             BufferedReader br = new BufferedReader(new InputStreamReader(e))) {
            StringBuilder builder = new StringBuilder();

            String readLine;
            while ((readLine = br.readLine()) != null) {
                builder.append(readLine);
                builder.append('\n');
            }
            Log.e(TAG, builder.toString());
            return builder.toString();
        } catch (IOException ioe) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    /**
     * Echoes back each of the four recognised keys and returns "false" for anything else,
     * including null, because equals is called on the literals.
     */
    public static String isDebug(String key) {
        if ("hello".equals(key)) {
            return "hello";
        }
        if ("hellowechat".equals(key)) {
            return "hellowechat";
        }
        if ("getPackageName".equals(key)) {
            return "getPackageName";
        }
        if ("helloWechat".equals(key)) {
            return "helloWechat";
        }
        return "false";
    }

    public static String getWechatAppID() {
        return wechatAppId;
    }

    public static String sdkName() {
        return sdkid;
    }

    /**
     * Delegates to the emulator-detection library, passing the current activity.
     */
    public static boolean isMoniqi() {
        return EmulatorDetectUtil.a(myActivity);
    }

    /**
     * Requires api to have been created first by initSDK or WXSendAuth.
     */
    public static boolean isWXAppInstalled() {
        boolean installed = api.isWXAppInstalled();
        Log.w(TAG, Boolean.toString(installed));
        return installed;
    }

    /**
     * Unlike WXPay and WXShare, this method creates and registers the api object itself if initSDK
     * has not run. It then sends a user-info authorisation request, and the answer comes back
     * through WXSendAuthCallBack.
     */
    public static void WXSendAuth() {
        Log.w(TAG, String.format("WXSendAuth"));

        if (api == null) {
            //微信
            api = WXAPIFactory.createWXAPI(myActivity, wechatAppId, true);
            api.registerApp(wechatAppId);
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "";
        api.sendReq(req);
    }

    /**
     * Receives the auth result and queues it on the GL thread, where the script's callbacks run.
     */
    public static void WXSendAuthCallBack(int errCode, String strCode) {
        myActivity.runOnGLThread(new WXSendAuthCallBackRunnable(errCode, strCode));
    }

    /**
     * Copies every field unchanged into a PayReq and sends it without checking any of them; the
     * outcome is reported through WXPayCallBack.
     */
    public static void WXPay(
            String appId,
            String partnerId,
            String prepayId,
            String timeStamp,
            String nonceStr,
            String packageValue,
            String sign,
            String extData
    ) {
        Log.w(TAG, String.format("WXPay"));
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.timeStamp = timeStamp;
        request.nonceStr = nonceStr;
        request.packageValue = packageValue;
        request.sign = sign;
        request.extData = extData; // optional
        api.sendReq(request);
    }

    public static void WXPayCallBack(int errCode) {
        myActivity.runOnGLThread(new WXPayCallBackRunnable(errCode));
    }

    /**
     * When both title and desc are empty, byteData is treated as the path of an image file and
     * shared as an image. Otherwise byteData is a web page URL, shared with the launcher icon as
     * its thumbnail. sendTo is passed through as the scene. The transaction id is a type prefix
     * followed by the current milliseconds, such as "img" or "webpage" plus
     * System.currentTimeMillis().
     */
    public static void WXShare(int sendTo, String byteData, String title, String desc) throws IOException {
        if (title.length() == 0 && desc.length() == 0) {
            File file = new File(byteData);
            InputStream inputStream = new FileInputStream(file);
            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            WXImageObject imgObj = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            bmp.recycle();
            msg.thumbData = bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img" + System.currentTimeMillis();
            req.message = msg;
            req.scene = sendTo;

            api.sendReq(req);
        } else {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = byteData;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = desc;

            Bitmap bmp = BitmapFactory.decodeResource(myActivity.getResources(), R.mipmap.ic_launcher);
            msg.thumbData = bmpToByteArray(bmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = sendTo;

            api.sendReq(req);
        }

    }

    /**
     * Encodes the bitmap as PNG in memory; PNG is lossless, so the quality value 100 has no
     * effect. With needRecycle the bitmap is recycled after encoding, so the caller must not use
     * it afterwards. Closing a ByteArrayOutputStream has no effect, which is why the catch only
     * prints.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void WXShareCallBack(int errCode) {
        myActivity.runOnGLThread(new WXShareCallBackRunnable(errCode));
    }

    /**
     * Writes address as plain text labelled "data", replacing whatever the clipboard held.
     */
    public static void setClipboardData(String address) {
        ClipData mClipData = ClipData.newPlainText("data", address);
        mClipboardManager.setPrimaryClip(mClipData);
    }

    /**
     * Returns only the first item's text. It returns "" when there is no clip, when the clip is
     * null, or when its description lacks the text/plain MIME type.
     */
    public static String getClipboardData() {
        // 剪贴板未就绪，获取不到正确的数据
        if (!mClipboardManager.hasPrimaryClip()) {
            return "";
        }

        ClipData clipdata = mClipboardManager.getPrimaryClip();
        // 若剪贴板为非文本类型，获取到的数据可能会是错误的
        if (clipdata != null && mClipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return clipdata.getItemAt(0).getText().toString();
        }

        return "";
    }

    /**
     * Chooses how the device id reaches the script by API level. From Q onward no phone permission
     * is involved. From M up to Q the runtime permission is checked and, if missing, requested,
     * with the answer arriving in onRequestPermissionsResult. Below M the permission is granted at
     * install time, so the id is sent directly.
     */
    public static void setPhoneState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 没有获取 READ_PHONE_STATE 权限
            myActivity.runOnGLThread(new DeviceIdRunnable());
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 检查该权限是否已经获取
                int i = myActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
                // 权限是否已经开启
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // 这可以触发回调管理
                    myActivity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                } else {
                    myActivity.runOnGLThread(new PermittedDeviceIdRunnable());
                }
            } else {
                myActivity.runOnGLThread(new LegacyDeviceIdRunnable());
            }
        }
    }

    /**
     * Builds an id string tagged with its source. From Q onward it uses oaID when set and
     * ANDROID_ID otherwise, then appends ",oaid"; for example, oaID "abc" gives "abc,oaid". On
     * earlier versions it asks TelephonyManager for the device id, falls back to ANDROID_ID when
     * that is empty, and appends ",imei". The two inner SDK_INT branches make the same call and
     * differ only in the log tag.
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        String deviceId;
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!TextUtils.isEmpty(oaID)) {
                Log.d(TAG, "oaid1: " + oaID);
                deviceId = oaID;
            } else {
                Log.d(TAG, "oaid2: " + oaID);
                deviceId = Settings.Secure.getString(myActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            deviceId = deviceId + ",oaid";
        } else {
            TelephonyManager TelephonyMgr = (TelephonyManager) myActivity.getSystemService(Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 及以上
                Log.d(TAG, "oaid3: " + oaID);
                deviceId = TelephonyMgr.getDeviceId();
            } else {
                Log.d(TAG, "oaid4: " + oaID);
                deviceId = TelephonyMgr.getDeviceId();
            }
            if (TextUtils.isEmpty(deviceId) || deviceId == null) {
                Log.d(TAG, "oaid5: " + oaID);
                deviceId = Settings.Secure.getString(myActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            deviceId = deviceId + ",imei";
        }
        return deviceId;
    }

    /**
     * Runs initSDK whatever the answer is, then reports to the script on the GL thread. It uses
     * one runnable for granted, one for denied and one for an empty result array, which the
     * platform delivers when the request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e(TAG, requestCode + "  " + permissions);
        initSDK();
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("imei", "permission success！");
                    myActivity.runOnGLThread(new GrantedDeviceIdRunnable(this));
                } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Log.d("imei", "permission is not granted after requested！");
                    myActivity.runOnGLThread(new DeniedDeviceIdRunnable(this));
                } else {
                    Log.d("imei", "permission is not granted after requested！");
                    myActivity.runOnGLThread(new UnansweredDeviceIdRunnable(this));
                }
            }
        }
    }

    /**
     * Parses address as an intent URI, adds the browsable category and clears the component and
     * selector so that resolution goes through intent filters, then starts it. Any parse or start
     * failure, such as no app being able to handle it, is ignored without logging.
     */
    public static void openAliPayUrl(String address) {
        Log.e(TAG, address);
        try {
            Uri.parse(address);
            Intent intent = Intent.parseUri(address, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            myActivity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Opens the installed APK as a zip and concatenates, without line breaks, the lines of the
     * first entry whose name starts with "META-INF/apk.pack"; a missing or zero-size entry leaves
     * "". If com.bytedance.hume.readapk.a_2.a returns a non-empty value, that value replaces the
     * first run of digits in the text, so "ch123x" with "88" gives "ch88x". Text without digits is
     * returned unchanged.
     */
    public static String getInjection() {
        String metaInfo = "";
        String sourceDir = myActivity.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;

        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipfile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry ze = entries.nextElement();
                String name = ze.getName();
                if (name.startsWith("META-INF/apk.pack")) {
                    long size = ze.getSize();
                    if (size > 0L) {
                        BufferedReader br = new BufferedReader(new InputStreamReader(zipfile.getInputStream(ze)));

                        String line;
                        while ((line = br.readLine()) != null) {
                            metaInfo = metaInfo + line;
                        }
                    }
                    // Stops at the first matching entry even when it is empty, so later entries
                    // with the same prefix are never read.
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        if (metaInfo.equals("")) {
            metaInfo = "";
        }

        String channel = com.bytedance.hume.readapk.a_2.a(myActivity);
        com.bytedance.hume.readapk.a_2.a();
        Log.e(TAG, "channel: " + channel);
        if (channel == null || channel.length() == 0) {
            return metaInfo;
        } else {
            metaInfo = metaInfo.replaceFirst("[0-9]+", channel);
            return metaInfo;
        }
    }


    /**
     * Joins the model and the OS release with a colon, for example "ABC-1:11".
     */
    public static String getPhoneType() {
        String phoneInfo = Build.MODEL;
        phoneInfo += (":" + Build.VERSION.RELEASE);
        return phoneInfo;
    }

    /**
     * Binds to the download service with the URL in the "download_url" extra. BIND_AUTO_CREATE
     * starts the service if it is not running, and the connection callbacks go to the shared conn
     * object.
     */
    private static void downloadApk(String url) {
        Log.d(TAG, "downloadApk: " + url);

        //创建绑定服务的Intent
        Intent intent = new Intent(myActivity, DownloadServise.class);

        //放入下载地址
        intent.putExtra("download_url", url);

        isBindService = myActivity.bindService(intent, conn, Service.BIND_AUTO_CREATE);
    }

    /**
     * Each call starts a new thread for the login runnable, so that runnable's work stays off the
     * calling thread.
     */
    public static void ZFBLogin(String authInfo) {
        Log.d("", authInfo);
        Runnable authRunnable = new ZFBLoginRunnable(authInfo);
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Follows the same pattern as ZFBLogin, starting one new thread per order.
     */
    public static void ZFBPay(String orderInfo) {
        Log.d("", orderInfo);
        Runnable payRunnable = new ZFBPayRunnable(orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static void initShanyanSDK(final Context context) {
        com.chuanglan.shanyan_sdk.a_2.a().a(context, "", new ShanYanInitListener());
    }

    public static void startPreInit() {
        com.chuanglan.shanyan_sdk.a_2.a().a(new ShanYanPreInitListener());
    }

    /**
     * Passes the boolean and the two listener objects straight through in one call.
     */
    public static void startShanYanAuthority() {
        com.chuanglan.shanyan_sdk.a_2.a().a(true, new ShanYanOpenAuthListener(),
                new ShanYanLoginListener());
    }

    /**
     * Returns a top inset as a string, chosen by exact, case-sensitive matches on Build.BRAND. Two
     * brands return a fixed value when their notch check passes, one reads the system
     * status_bar_height dimension, and the last uses the height from getNotchSizeAtHuawei. Heights
     * above 80 px are halved, so 96 gives "48" and 72 stays "72". Unmatched brands and failed
     * checks give "0".
     */
    public static String notchSize() {
        String brand = Build.BRAND;
        if (brand.equals("vivo")) {
            if (hasNotchAtVivo(myActivity)) {
                return "27";
            }
        } else if (brand.equals("OPPO")) {
            if (myActivity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
                return "40";
            }
        } else if (brand.equals("") || brand.equals("Redmi")) {
            int result = 0;
            // getIdentifier returns 0 when the resource is not found, which leaves result at 0.
            int resourceId = myActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = myActivity.getResources().getDimensionPixelSize(resourceId);
            }
            return "" + (result > 80 ? (result / 2) : result);
        } else if (brand.equals("") || brand.equals("HONOR")) {
            if (hasNotchAtHuawei(myActivity)) {
                int[] size = getNotchSizeAtHuawei(myActivity);
                return "" + (size[1] > 80 ? (size[1] / 2) : size[1]);
            }
        }
        return "0";
    }

    /**
     * VIVO刘海屏判断
     */
    public static boolean hasNotchAtVivo(Context context) {
        // Looks up a vendor class and method by reflection; any failure is logged and false is
        // returned. The return inside finally also discards any exception or error thrown in the
        // try block.
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            ret = (boolean) get.invoke(FtFeature, 0x00000020);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtVivo Exception");
        } finally {
            return ret;
        }
    }

    /**
     * 华为刘海屏判断
     */
    public static boolean hasNotchAtHuawei(Context context) {
        // Uses the same reflective pattern as hasNotchAtVivo, calling a no-argument method.
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * 华为刘海屏参数获取
     * @return int[0]值为刘海宽度 int[1]值为刘海高度
     */
    public static int[] getNotchSizeAtHuawei(Context context) {
        // Starts from {0, 0}, so a missing class or method gives notchSize a zero height.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            Log.e("Notch", "getNotchSizeAtHuawei ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("Notch", "getNotchSizeAtHuawei NoSuchMethodException");
        } catch (Exception e) {
            Log.e("Notch", "getNotchSizeAtHuawei Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Declares Exception because getPackageInfo can throw NameNotFoundException, even though the
     * lookup is for this app's own package.
     */
    public static String getPackageApkName() throws Exception {
        PackageInfo info = AppActivity.myActivity.getPackageManager().getPackageInfo(AppActivity.myActivity.getPackageName(), 0);
        String packageName = info.packageName;
        Log.d("appactivity", "getPackageApkName:" + packageName);
        return packageName;
    }


    /**
     * Vibrates for 160 ms using the vibrator obtained in onCreate.
     */
    public static void vibrateMove() {
        vibrator.vibrate(160L);
    }

    /**
     * Sends versionName to the script on the GL thread, or queues NoVersionCodeCallBackRunnable if
     * the lookup throws; the value reported is the version name, not the numeric code.
     */
    public static void getVersionCode() {
        try {
            String version = getVersion();
            Log.e(TAG, version);
            myActivity.runOnGLThread(new VersionCodeCallBackRunnable(version));
        } catch (Exception e) {
            e.printStackTrace();
            myActivity.runOnGLThread(new NoVersionCodeCallBackRunnable());
        }
    }

    //获取自己版本号
    public static String getVersion() throws Exception {
        PackageInfo info = myActivity.getPackageManager().
                getPackageInfo(myActivity.getPackageName(), 0);
        return info.versionName;
    }

    /**
     * Calls getInjection while building the arguments, so the APK is read again on every call.
     */
    public static void ksInit() {
        cn.d_2.a(cn.e_2.a_2.a(myActivity)
                .a("KS_APP_ID")
                .b("")
                .c(AppActivity.getInjection())
                .a(true)
                .a());
    }

    /**
     * Maps event types "1", "2" and "3" to three different calls; any other type does nothing.
     * Only "2" uses eventData, which is parsed with Double.parseDouble, so a non-numeric value
     * such as "" throws NumberFormatException.
     */
    public static void requestType(String eventType, String eventData) {
        switch (eventType) {
            case "1":
                cn.d_2.e();
                break;
            case "2":
                cn.d_2.a(Double.parseDouble(eventData));
                Log.e("TurboAgent.onPay", "TurboAgent.onPay" + eventData);
                break;
            case "3":
                cn.d_2.c();
                break;
        }
    }

    /**
     * Builds a message from the result and forwards it to the script on the GL thread for codes
     * "01" and "03" and for unrecognised codes; "00" and "02" are only logged. An unrecognised
     * code produces text such as "respCode=99\nrespMsg=x".
     */
    @Override
    public void onIpaynowTransResult(ResponseParams responseParams) {
        String respCode = responseParams.respCode;
        String errorCode = responseParams.errorCode;
        String respMsg = responseParams.respMsg;
        StringBuilder message = new StringBuilder();
        // 支付结果
        if (respCode.equals("00")) {
            message.append("交易状态:成功");
        } else if (respCode.equals("02")) {
            message.append("");
        } else if (respCode.equals("01")) {
            message.append("");
            message.append("\n");
            message.append("");
            message.append(errorCode);
            message.append("" + respMsg);
            myActivity.runOnGLThread(new HelloTopayCallBackRunnable(this, message));
        } else if (respCode.equals("03")) {
            message.append("");
            message.append("\n");
            message.append("" + respMsg);
            myActivity.runOnGLThread(new HelloTopayCode03CallBackRunnable(this, message));
        } else {
            message.append("respCode=");
            message.append(respCode);
            message.append("\n");
            message.append("respMsg=");
            message.append(respMsg);

            myActivity.runOnGLThread(new HelloTopayOtherCodeCallBackRunnable(this, message));
        }
        Log.d("helloTopay", "onIpaynowTransResult:" + message.toString());
    }

    /**
     * Stores the payload in the static field and starts GetMessage, whose onPostExecute launches
     * the payment on the UI thread.
     */
    public static void helloTopay(String payData) {
        Log.d("helloTopay", payData);
        SDK_HELLOPAYStr = payData;
        Log.d("helloTopaysss", SDK_HELLOPAYStr);

        GetMessage getMessage = new GetMessage();
        getMessage.execute();
    }

    /**
     * doInBackground only returns the stored payload, so the task's real effect is that
     * onPostExecute calls pay on the UI thread.
     */
    public static class GetMessage extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... strings) {
            return SDK_HELLOPAYStr;
        }

        @Override
        protected void onPostExecute(String o) {
            mLoadingDialog.b();
            Log.d("helloTopayss", o);
            // The receiver is the instance returned by getInstance, so onIpaynowTransResult is
            // called on that object.
            mIpaynowplugin.setCustomLoading(mLoadingDialog).setCallResultReceiver(AppActivity.getInstance()).pay(o);
        }

    }

    public void showLoading() {
        mLoadingDialog.a("正在生成订单");
        mLoadingDialog.d();
    }

    /**
     * Called by MiitHelper with the resolved ids. It stores them for getIMEI and marks the lookup
     * done. Because sdkid is the constant "applog", it always continues to InitTeaAgent.
     */
    @Override
    public void OnIdsAvalid(@NonNull String ids) {
        Log.e(TAG + "OnIdsAvalid", ids + sdkid + String.valueOf(sdkid.equals("")));
        AppActivity.oaID = ids;
        isInitedMsa = true;
        if (sdkid.equals("applog")) {
            InitTeaAgent();
        } else if (sdkid.equals("")) {
            ksInit();
        }
        Log.e(TAG + "OnIdsAvalid", ids + sdkid);
    }

    /**
     * Does nothing unless isInitedMsa is set and SDKConfig returns a non-empty app id. The config
     * receives the getInjection string as its second constructor argument.
     */
    public static void InitTeaAgent() {

        Log.e("APPLOG", "InitSDKStart");
        if (!isInitedMsa) {
            return;
        }

        String appId = SDKConfig.getAppId(SDKConfig.SDK_TYPE.TOUTIAO);
        if (appId == null || appId.equals("")) {
            return;
        }

        final com.bytedance.applog.q_2 config = new com.bytedance.applog.q_2(appId, AppActivity.getInjection());
        config.b(0);
        config.r(false);
        config.l(false);
        config.i(true);
        config.o(false);
        config.c(true);


        com.bytedance.applog.a_2.a(true);
        com.bytedance.applog.a_2.a(myActivity, config);

        Log.e("APPLOG", "InitSDKEnd");
    }


    /**
     * The second argument becomes a boolean by exact comparison with "true", so "TRUE" or "1"
     * count as false; setLogin and setAccessAccount follow the same rule.
     */
    public static void setRegister(String uid, String method) {
        Log.e(TAG, "抖音setRegister" + uid + " " + method);
        ao.a_2.a(uid, method.equals("true"));
    }

    public static void setLogin(String uid, String method) {
        Log.e(TAG, "抖音setLogin" + uid + " " + method);
        ao.a_2.b(uid, method.equals("true"));
    }

    public static void setAccessAccount(String uid, String method) {
        ao.a_2.c(uid, method.equals("true"));
    }

    /**
     * amount is parsed with Integer.parseInt, so "9.9" or "" throws NumberFormatException before
     * the call is made.
     */
    public static void setPurchase(String uid, String amount) {
        Log.e(TAG, "抖音setPurchase" + uid + " " + amount);
        ao.a_2.a(null, null, uid, 1, null, "", true, Integer.parseInt(amount));
    }

    private static String createFormString(Map<String, String> map, boolean forForm, boolean needSort) {
        return SDK_HELLOPAYStr;
    }

    /**
     * The arguments are red, green, blue, alpha, depth and stencil bits: an RGB565 surface with no
     * alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // TestCpp should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    /**
     * Forwards to SDKWrapper after the base class resumes, then notifies the script on the GL
     * thread.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        //抖音
        myActivity.runOnGLThread(new OnResumeRunnable(this));
        com.bytedance.applog.a_2.a(myActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        //抖音
        myActivity.runOnGLThread(new OnPauseRunnable(this));
        com.bytedance.applog.a_2.b(this);
    }

    /**
     * Only the root instance releases SDKWrapper and the payment plugin, matching the early return
     * in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();

        mIpaynowplugin.onActivityDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    /**
     * SDKWrapper sees the key before super.onBackPressed, which may finish the activity.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * SDKWrapper.onStart runs before the base class, unlike onResume and onStop, where the base
     * class runs first.
     */
    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }
}
