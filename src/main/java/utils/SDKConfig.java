package utils;

public class SDKConfig {
    public enum SDK_TYPE { TOUTIAO }

    /** The app id configured for each SDK. */
    public static String getAppId(SDK_TYPE type) {
        switch (type) {
            case TOUTIAO:
                return "TOUTIAO_APP_ID";
            default:
                return "";
        }
    }
}
