/*
 * Keeps app-wide settings and the current user's session values in static fields that any code can
 * read and change, with no locking or saving shown. Public flags are read and set directly, while
 * the version, device id, token, user id, nickname and avatar URL go through getters and setters.
 * isHuawei checks the build's channel resource through the App singleton.
 */
package app.config;

import com.app.client.res.R;
import com.zenreria.zdzq.App;

public class AppConfig {
    public static boolean versionFlag = true;
    public static boolean nicknameFlag = true;
    public static boolean userIdFlag = true;
    public static boolean avatarFlag = true;
    public static String appKey = "YOUR_APP_KEY";
    
    // 以下是应用内部使用的字段
    private static String version = "1";

    /**
     * Starts empty, so its getter returns an empty string, not null, until a setter runs; the
     * other session strings below behave the same way.
     */
    private static String deviceId = "";

    private static String token = "";

    private static String userId = "";

    private static String nickname = "";

    private static String avatarUrl = "";
    
    public static boolean pushEnabled = true;
    public static boolean firstLaunch = false;
    public static boolean analyticsEnabled = true;

    public static int pageStyle = 1;

    // Getter和Setter方法
    public static String getVersion() {
        return version;
    }

    public static String getNickname() {
        return nickname;
    }

    public static String getUserId() {
        return userId;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getToken() {
        return token;
    }

    public static boolean isHuawei() {
        // The literal comes first, so a null channel string gives false instead of throwing. This
        // call needs App.getInstance() to be ready.
        return "huawei".equals(App.getInstance().getString(R.string.channel));
    }

    public static void setVersion(String version) {
        AppConfig.version = version;
    }

    public static void setNickname(String nickname) {
        AppConfig.nickname = nickname;
    }

    public static void setUserId(String userId) {
        AppConfig.userId = userId;
    }

    public static void setAvatarUrl(String avatarUrl) {
        AppConfig.avatarUrl = avatarUrl;
    }

    public static void setDeviceId(String deviceId) {
        AppConfig.deviceId = deviceId;
    }

    public static void setToken(String token) {
        // Stores the value as given, with no check, so null or blank is accepted and later
        // returned by getToken.
        AppConfig.token = token;
    }
}
