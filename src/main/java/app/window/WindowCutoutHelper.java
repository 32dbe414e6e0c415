package app.window;

import android.view.WindowManager;

/**
 * 封装刘海区域相关的设置。
 */
public final class WindowCutoutHelper {

    /**
     * 设置窗口的刘海区域显示模式。
     *
     * @param attrs Window 对应的布局参数
     * @param mode  目标刘海模式
     */
    public static void setCutoutMode(WindowManager.LayoutParams attrs, int mode) {
        // The field exists only from Android 9 (API 28), so guard calls on older SDKs.
        attrs.layoutInDisplayCutoutMode = mode;
    }
}
