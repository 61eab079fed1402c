/*
 * Receives the host activity and application lifecycle events for the channel. onApplicationInit
 * stores the application context and builds the shared log tag from the configured channel name.
 * It then initialises the game center with the app id and key from the extras config. Pause,
 * resume and destroy are passed on the UI thread to the game bar that SdkAdapter.init creates, and
 * are skipped while that bar is null. The remaining callbacks only log. The stored context backs
 * getResId until onDestroy clears it.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

/**
 * <p>Description:Activity相关的回调转发.</p>
 */
public class ActivityAdapter implements IActivityAdapter {
    /**
     * Set in onApplicationInit to "channel." plus the configured channel name. The other adapters
     * copy its value when they are created, so an adapter created earlier keeps the empty string.
     */
    public static String logTag = "";
    private static Context appContext;

    /**
     * 获取对象实例
     * @return 对象
     */
    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 获取资源id
     * @param name 资源名称
     * @param type 资源类型
     * @return id or 0
     */
    public static int getResId(String name, String type) {
        // Needs onApplicationInit to have stored the context and onDestroy not to have cleared it
        // yet. getIdentifier returns 0 when no resource matches the name and type.
        return appContext.getResources().getIdentifier(name, type, appContext.getPackageName());
    }

    @Override
    public void onActivityResult(Activity activity, int request, int result, Intent data) {
        Log.d(logTag, "onActivityResult");
    }

    @Override
    public void onApplicationInit(Context context) {
        appContext = context;

        logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        Log.d(logTag, "onApplicationInit");

        MzGameCenterPlatform.init(context, Extend.getInstance().getExtrasConfig("channel_app_id"),
                Extend.getInstance().getExtrasConfig("channel_app_key"));
    }

    @Override
    public void onCreate(Activity activity) {
        Log.d(logTag, "onCreate");
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.d(logTag, "onDestroy");
        // The context is cleared before the game bar is told, so getResId cannot be used from this
        // point on.
        appContext = null;

        if (SdkAdapter.getInstance().getMzGameBarPlatform() != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SdkAdapter.getInstance().getMzGameBarPlatform().onActivityDestroy();
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        Log.d(logTag, "onNewIntent");
    }

    @Override
    public void onPause(Activity activity) {
        Log.d(logTag, "onPause");
        if (SdkAdapter.getInstance().getMzGameBarPlatform() != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SdkAdapter.getInstance().getMzGameBarPlatform().onActivityPause();
                }
            });
        }
    }

    @Override
    public void onRestart(Activity activity) {
        Log.d(logTag, "onRestart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.d(logTag, "onResume");
        if (SdkAdapter.getInstance().getMzGameBarPlatform() != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SdkAdapter.getInstance().getMzGameBarPlatform().onActivityResume();
                }
            });
        }
    }

    @Override
    public void onStart(Activity activity) {
        Log.d(logTag, "onStart");
    }

    @Override
    public void onStop(Activity activity) {
        Log.d(logTag, "onStop");
    }

    /**
     * The JVM creates the instance the first time getInstance touches this holder class, and class
     * initialisation guarantees it happens once, even across threads.
     */
    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();
    }
}
