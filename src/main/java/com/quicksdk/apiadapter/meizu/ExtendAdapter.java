/*
 * Offers two extra functions, showing and hiding the game center floating bar, selected by the
 * integer codes 103 and 104.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

/**
 * <p>Description:SDK额外功能适配.</p>
 */
public class ExtendAdapter implements IExtendAdapter {
    private String logTag = "";

    /**
     * 获取对象实例
     * @return 对象
     */
    public static ExtendAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Copies the tag as it is at construction time; a later change in ActivityAdapter is not seen
     * here.
     */
    public ExtendAdapter() {
        logTag = ActivityAdapter.logTag;
    }

    @Override
    public String callFunction(final Activity activity, int function) {
        Log.d(logTag, "callFunction");
        // Needs SdkAdapter.init to have created the bar first. Unknown codes do nothing and, like
        // the known ones, return an empty string.
        switch (function) {
            case 103:
                // 显示游戏中心悬浮条
                SdkAdapter.getInstance().getMzGameBarPlatform().showGameBar();
                break;

            case 104:
                // 隐藏游戏中心悬浮条
                SdkAdapter.getInstance().getMzGameBarPlatform().hideGameBar();
                break;
        }
        return "";
    }

    @Override
    public boolean isFunctionSupported(int function) {
        Log.d(logTag, "isSupportedFunc");
        // Only 103 and 104 report true, matching the cases that callFunction handles.
        switch (function) {
            case 103:
            case 104:
                return true;
        }
        return false;
    }

    private static class AdapterHolder {
        static ExtendAdapter instance = new ExtendAdapter();
    }
}
