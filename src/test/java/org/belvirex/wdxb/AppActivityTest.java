/*
 * Robolectric tests for AppActivity's static entry points and the helper classes around it,
 * checking what each one hands on. Script calls are read back as log lines under the bridge's tag,
 * and SDK calls as lines under their own tags. Each test gets a freshly set-up activity with the
 * static oaID reset and the log cleared, so only its own output is counted. A dynamic proxy
 * records WeChat requests, a local HTTP server feeds the download service, and small zip files
 * play APKs and asset packs.
 */
package org.belvirex.wdxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.belvirex.wdxb.service.DownloadServise;
import org.belvirex.wdxb.wxapi.WXEntryActivity;
import org.belvirex.wdxb.wxapi.WXPayEntryActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    /**
     * js() and await(BRIDGE) read script calls back under this tag.
     */
    private static final String BRIDGE = "Cocos2dxJavaScriptJNIBridge";

    /**
     * A fresh directory for each test holds the fake APKs, images and asset packs, and JUnit
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    ActivityController<AppActivity> controller;
    AppActivity activity;
    Application app;

    @Before
    public void launch() {
        // oaID is static and outlives a single test, so it is reset before the activity starts and
        // may read it.
        AppActivity.oaID = "";
        // setup() drives the activity through create, start and resume before any test body runs.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        app = RuntimeEnvironment.getApplication();
        // Cleared last, so lines written during startup, such as the resume script call, do not
        // count in any assertion.
        ShadowLog.clear();
    }

    /** What reached the game's scripts through the bridge. */
    static List<String> js() {
        return logs(BRIDGE);
    }

    /**
     * Returns message text in log order for one tag, or an empty list if nothing was logged under
     * it.
     */
    static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Waits for work that a worker thread hands back to the main looper. */
    static List<String> await(String tag) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds, stopping at the first line for the tag. Each
        // round idles the main looper so messages posted by workers get handled. The list may come
        // back empty, and the caller's assertion then reports the timeout.
        for (int i = 0; i < 200 && logs(tag).isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return logs(tag);
    }

    /** Stands in for the WeChat app: keeps each request sent to it. */
    static List<BaseReq> captureWeChat() {
        final List<BaseReq> sent = new ArrayList<>();
        // Replaces the static AppActivity.api, and the returned list fills in send order as later
        // calls reach sendReq.
        AppActivity.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    // boolean methods such as sendReq answer true, and all others get null; a
                    // method with another primitive return type would throw NullPointerException
                    // through this proxy.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        return sent;
    }

    static void sdk(int version) {
        // Overrides Build.VERSION.SDK_INT so version checks take the chosen branch; the tests
        // below use P, which is 28.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", version);
    }

    /**
     * Builds a one-entry zip, points the activity's sourceDir at it, and returns what getInjection
     * reads. With pack null the zip only holds classes.dex, so there is no META-INF/apk.pack
     * entry; the comment argument becomes the zip's archive comment.
     */
    String writeApk(String pack, String comment) throws Exception {
        File apk = tmp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry(pack == null ? "classes.dex" : "META-INF/apk.pack"));
            zip.write((pack == null ? "dex" : pack).getBytes("UTF-8"));
            zip.setComment(comment);
        }
        activity.getApplicationInfo().sourceDir = apk.getPath();
        return AppActivity.getInjection();
    }

    /**
     * Startup must put a Cocos2dxGLSurfaceView first under the content view and set
     * keep-screen-on. getVersionCode is expected to answer with the version name, quoted as "1.0".
     */
    @Test
    public void startsWithGlViewAndBridge() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        AppActivity.getVersionCode();
        assertEquals("[Utils.getVersionCodeCallBack(\"1.0\");]", js().toString());
    }

    @Test
    public void deviceIdFollowsPermission() {
        String imei = "Utils._deviceAndroidIMEI = \"" + AppActivity.getIMEI() + "\";";
        String refused = "Utils._deviceAndroidIMEI = \"\";";
        // The first call is made without READ_PHONE_STATE and must request it. Between them, the
        // three checkPermissions calls are expected to send two id lines. A granted result sends
        // one more, and a denied or empty grant result sends the cleared value, which gives the
        // five lines in order.
        AppActivity.checkPermissions("");
        assertEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        AppActivity.checkPermissions("somewhere");
        shadowOf(app).grantPermissions(PHONE);
        AppActivity.checkPermissions("");
        activity.onRequestPermissionsResult(AppActivity.REQUEST_READ_PHONE_STATE, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        activity.onRequestPermissionsResult(AppActivity.REQUEST_READ_PHONE_STATE, new String[]{PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        activity.onRequestPermissionsResult(AppActivity.REQUEST_READ_PHONE_STATE, new String[]{PHONE}, new int[0]);
        assertEquals(List.of(imei, imei, imei, refused, refused), js());
    }

    @Test
    public void setPhoneStateByAndroidVersion() {
        String imei = "Utils._deviceAndroidIMEI = \"" + AppActivity.getIMEI() + "\";";
        AppActivity.setPhoneState();
        assertEquals(List.of(imei), js());
        sdk(Build.VERSION_CODES.P);
        AppActivity.setPhoneState();
        assertEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, js().size());
    }

    @Test
    public void getImeiFromOaidAndroidIdOrImei() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid");
        assertEquals("aid,oaid", AppActivity.getIMEI());
        AppActivity.oaID = "oaid1";
        assertEquals("oaid1,oaid", AppActivity.getIMEI());
        sdk(Build.VERSION_CODES.P);
        shadowOf(app).grantPermissions(PHONE);
        assertEquals("aid,imei", AppActivity.getIMEI());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860001");
        assertEquals("860001,imei", AppActivity.getIMEI());
    }

    @Test
    public void initSdkKeepsOaidAndStartsAppLog() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "aid42");
        writeApk("{\"channel\":7}", "");
        AppActivity.api = null;
        AppActivity.initSDK();
        assertEquals("aid42", AppActivity.oaID);
        assertTrue(AppActivity.api != null);
        assertTrue(logs("AppLog").contains("init appId=TOUTIAO_APP_ID channel={\"channel\":7}"));
    }

    @Test
    public void loadPemReadsAssetOrGivesEmpty() throws Exception {
        File pack = tmp.newFile("assets.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(pack))) {
            zip.putNextEntry(new ZipEntry("assets/key.pem"));
            zip.write("-----BEGIN KEY-----\r\nabc".getBytes("UTF-8"));
        }
        final AssetManager assets = new AssetManager();
        assets.addAssetPath(pack.getPath());
        // Only this wrapper returns the zip-backed AssetManager, so the activity's own assets are
        // left untouched.
        Context game = new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        assertEquals("-----BEGIN KEY-----\nabc\n", AppActivity.loadPemFromAssetFile(game, "key.pem"));
        assertEquals("", AppActivity.loadPemFromAssetFile(activity, "missing.pem"));
    }

    @Test
    public void fixedAnswers() {
        assertEquals("hellowechat", AppActivity.isDebug("hellowechat"));
        assertEquals("false", AppActivity.isDebug("other"));
        assertEquals("", AppActivity.getWechatAppID());
        assertEquals("applog", AppActivity.sdkName());
    }

    @Test
    public void isMoniqiJudgesTheDevice() {
        assertFalse(AppActivity.isMoniqi());
        ReflectionHelpers.setStaticField(Build.class, "HARDWARE", "ranchu");
        assertTrue(AppActivity.isMoniqi());
    }

    @Test
    public void weChatLoginAndPayAnswersReachJs() {
        // initSDK supplies a real api so isWXAppInstalled is expected to be false here, before the
        // recording proxy replaces that api.
        AppActivity.initSDK();
        assertFalse(AppActivity.isWXAppInstalled());
        List<BaseReq> sent = captureWeChat();
        AppActivity.WXSendAuth();
        AppActivity.WXPay("app", "partner", "prepay", "1", "nonce", "Sign=WXPay", "sign", "ext");
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        assertEquals("prepay", ((PayReq) sent.get(1)).prepayId);
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "c0de";
        // Answers are fed straight into onResp of freshly launched entry activities. A default
        // login answer has errCode 0, ERR_USER_CANCEL is -2 and ERR_COMM is -1, which gives the
        // three expected lines in this order.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(auth);
        BaseResp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(share);
        BaseResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_COMM;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(pay);
        assertEquals(List.of("Utils.WXSendAuthCallBack(0, \"c0de\");", "Utils.WXShareCallBack(-2);",
                "Utils.WXPayCallBack(-1);"), js());
    }

    @Test
    public void weChatShareOfImageOrWebPage() throws Exception {
        List<BaseReq> sent = captureWeChat();
        File image = tmp.newFile("shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppActivity.WXShare(SendMessageToWX.Req.WXSceneSession, image.getPath(), "", "");
        AppActivity.WXShare(SendMessageToWX.Req.WXSceneTimeline, "https://game.example/invite", "Title", "");
        SendMessageToWX.Req img = (SendMessageToWX.Req) sent.get(0);
        SendMessageToWX.Req web = (SendMessageToWX.Req) sent.get(1);
        assertTrue(img.message.mediaObject instanceof WXImageObject);
        assertTrue(img.message.thumbData.length > 0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, web.scene);
        assertEquals("https://game.example/invite", ((WXWebpageObject) web.message.mediaObject).webpageUrl);
        assertEquals("Title", web.message.title);
        assertTrue(web.message.thumbData.length > 0);
    }

    @Test
    public void clipboardKeepsPlainTextOnly() {
        assertEquals("", AppActivity.getClipboardData());
        AppActivity.setClipboardData("room 42");
        assertEquals("room 42", AppActivity.getClipboardData());
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://game.example")));
        assertEquals("", AppActivity.getClipboardData());
    }

    @Test
    public void openAliPayUrlStartsBrowsableIntent() {
        AppActivity.openAliPayUrl("intent:#Intent;bad");
        assertNull(shadowOf(app).getNextStartedActivity());
        AppActivity.openAliPayUrl("intent://pay?id=1#Intent;scheme=alipays;component=evil/.Activity;end");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("alipays://pay?id=1", started.getDataString());
        assertTrue(started.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(started.getComponent());
    }

    @Test
    public void getInjectionReplacesFirstNumberWithChannel() throws Exception {
        assertEquals("{\"cid\":88,\"v\":2}", writeApk("{\"cid\":12,\"v\":2}", "88"));
        assertEquals("{\"cid\":12}", writeApk("{\"cid\":12}", ""));
        assertEquals("", writeApk(null, ""));
    }

    @Test
    public void phoneTypeIsModelAndRelease() {
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "Pixel 7");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "RELEASE", "14");
        assertEquals("Pixel 7:14", AppActivity.getPhoneType());
    }

    @Test
    public void downloadApkInstallsWhatItDownloads() throws Exception {
        // Port 0 picks a free port, and the handler always sends the same three bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game.apk", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("APK".getBytes("UTF-8"));
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // downloadApk is private, so reflection calls it. Robolectric only records the service
            // intent it sends, so the test builds and binds the service itself.
            ReflectionHelpers.callStaticMethod(AppActivity.class, "downloadApk",
                    ReflectionHelpers.ClassParameter.from(String.class, base + "/game.apk"));
            ShadowApplication shadowApp = shadowOf(app);
            Intent bind = shadowApp.getNextStartedService();
            DownloadServise service = Robolectric.buildService(DownloadServise.class, bind).create().get();
            service.onBind(bind);
            Intent install = null;
            // The download runs on the service's own thread, so the installer intent is polled for
            // about 5 seconds.
            for (int i = 0; i < 200 && (install = shadowApp.getNextStartedActivity()) == null; i++) {
                Thread.sleep(25);
            }
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // The cached update.apk must hold exactly the three served bytes.
            assertEquals("APK", new String(Files.readAllBytes(new File(service.getCacheDir(), "update.apk").toPath()), "UTF-8"));
            // A path the server doesn't know gives a 404, which must produce one failure log under
            // the service's tag and no installer.
            service.onBind(new Intent().putExtra("download_url", base + "/missing.apk"));
            assertEquals(1, await("DownloadServise").size());
            assertNull(shadowApp.getNextStartedActivity());
        } finally {
            // Runs even when an assertion fails, so the port is released.
            server.stop(0);
        }
    }

    @Test
    public void alipayAnswersReachJs() throws Exception {
        AppActivity.ZFBPay("order");
        assertEquals(List.of("Utils.ZFBPayCallBack(\"4000\");"), await(BRIDGE));
        ShadowLog.clear();
        AppActivity.ZFBLogin("auth");
        assertEquals(List.of("Utils.ZFBLoginCallBack(\"4000\", \"\");"), await(BRIDGE));
        // A what value of 3 is expected to match neither flag, so handling it directly must add no
        // bridge line.
        Message other = Message.obtain(AppActivity.mHandler, 3, new java.util.HashMap<String, String>());
        AppActivity.mHandler.handleMessage(other);
        assertEquals(1, js().size());
    }

    @Test
    public void shanyanAnswersReachJs() {
        ReflectionHelpers.callStaticMethod(AppActivity.class, "initShanyanSDK",
                ReflectionHelpers.ClassParameter.from(Context.class, activity));
        AppActivity.startPreInit();
        AppActivity.startShanYanAuthority();
        String refused = "(1023, \"Shanyan stand-in: one-key login is not available\");";
        assertEquals(List.of("Utils.shanYanInitCallBack" + refused, "Utils.shanYanPreInitCallBack" + refused,
                "Utils.shanYanOpenAuthCallBack" + refused, "Utils.shanYanLoginCallBack" + refused), js());
    }

    @Test
    public void notchSizeByBrand() {
        assertEquals("0", AppActivity.notchSize());
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "OPPO");
        assertEquals("0", AppActivity.notchSize());
        shadowOf(app.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        assertEquals("40", AppActivity.notchSize());
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "Redmi");
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals("" + activity.getResources().getDimensionPixelSize(id), AppActivity.notchSize());
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "vivo");
        assertEquals("0", AppActivity.notchSize());
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "HONOR");
        assertEquals("0", AppActivity.notchSize());
    }

    @Test
    public void packageNameAndVersion() throws Exception {
        assertEquals("org.belvirex.wdxb", AppActivity.getPackageApkName());
        assertEquals("1.0", AppActivity.getVersion());
    }

    @Test
    public void vibrateMoveVibrates160ms() {
        AppActivity.vibrateMove();
        assertEquals(160L, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void kuaishouReports() throws Exception {
        writeApk("{\"cid\":3}", "");
        AppActivity.ksInit();
        AppActivity.requestType("1", "");
        AppActivity.requestType("2", "6.5");
        AppActivity.requestType("3", "");
        AppActivity.requestType("4", "");
        assertEquals(List.of("init appId=KS_APP_ID appName= channel={\"cid\":3} debug=true", "onActive", "onPay 6.5",
                "onRegister"), logs("TurboAgent"));
    }

    @Test
    public void helloTopayPaysAndShowsLoading() throws Exception {
        activity.showLoading();
        assertTrue(AppActivity.mLoadingDialog.isShowing());
        AppActivity.helloTopay("mhtOrderNo=1");
        assertEquals(List.of("Utils.helloTopayCallBack(\"\\nPE007billing stand-in: nothing was paid\");"),
                await(BRIDGE));
        assertFalse(AppActivity.mLoadingDialog.isShowing());
    }

    @Test
    public void ipaynowAnswersByRespCode() {
        for (String code : new String[]{"00", "01", "02", "03", "04"}) {
            ResponseParams answer = new ResponseParams();
            answer.respCode = code;
            answer.errorCode = "E" + code;
            answer.respMsg = "msg" + code;
            activity.onIpaynowTransResult(answer);
        }
        assertEquals(List.of("Utils.helloTopayCallBack(\"\\nE01msg01\");", "Utils.helloTopayCallBack(\"\\nmsg03\");",
                "Utils.helloTopayCallBack(\"respCode=04\\nrespMsg=msg04\");"), js());
    }

    @Test
    public void byteDanceEventReports() {
        AppActivity.setRegister("u1", "true");
        AppActivity.setLogin("u1", "false");
        AppActivity.setAccessAccount("u1", "true");
        AppActivity.setPurchase("u1", "30");
        assertEquals(List.of("register u1 true", "login u1 false", "accessAccount u1 true",
                "purchase null null u1 1 null  true 30"), logs("GameReport"));
    }

    @Test
    public void lifecycleReachesJsAndAppLog() {
        controller.pause().resume().stop().destroy();
        assertEquals(List.of("Utils.onPause();", "Utils.onResume();"), js());
        assertEquals(List.of("onPause", "onResume"), logs("AppLog"));
    }
}
