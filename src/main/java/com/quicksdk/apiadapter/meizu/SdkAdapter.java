/*
 * Handles channel SDK init and exit, and owns the game bar that the lifecycle and extend adapters
 * drive. init builds the MzGameBarPlatform, tells it the activity was created, and notifies the
 * init notifier. exit asks the game center to close and reports only a success code to the exit
 * notifier. A failure in either is reported to ExCollector and then to the matching notifier.
 * PayAdapter also uses the static printThrowableInfo to log stack traces.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.online.core.MzGameBarPlatform;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * <p>Description:MainActivity相关适配.</p>
 */
public class SdkAdapter implements ISdkAdapter {
    /**
     * Captured once when the class is initialised, so it stays the empty string if that happens
     * before ActivityAdapter.onApplicationInit sets the tag.
     */
    private static String logTag = ActivityAdapter.logTag;

    /**
     * Nothing in this class changes it, so isShowExitDialog returns true.
     */
    private boolean exitDialogShown = true;
    /**
     * Null until init succeeds. ActivityAdapter and ExtendAdapter read it through
     * getMzGameBarPlatform.
     */
    private MzGameBarPlatform gameBarPlatform = null;

    /**
     * 获取对象实例
     * @return 对象
     */
    public static SdkAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * 打印异常信息
     * @param tr 异常对象
     */
    public static void printThrowableInfo(Throwable tr) {
        Log.e(logTag, "====printThrowableInfo begin====");
        StringWriter sw = new StringWriter();
        // Writes the full trace, including causes, into a string so it reaches the log as a single
        // entry.
        tr.printStackTrace(new PrintWriter(sw));
        Log.e(logTag, sw.toString());
        Log.e(logTag, "====printThrowableInfo end====");
    }

    public SdkAdapter() {
    }

    @Override
    public void checkUpdate(Activity activity) {
        // not support
    }

    @Override
    public void exit(Activity activity) {
        Log.d(logTag, "exit");
        try {
            // code为1时表示退出成功
            MzGameCenterPlatform.exitSDK(activity, new MzExitListener() {
                @Override
                public void callback(int code, String msg) {
                    // Only code 1 reaches the notifier; any other code is dropped with no success
                    // or failure callback.
                    if (code == 1) {
                        exitSuccessed();
                    }
                }
            });
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.EXIT);
            exitFailed(e);
        }
    }

    public void exitFailed(String message) {
        Log.e(logTag, "exit failed :" + message);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            // A null message is sent as an empty string, whereas the Throwable overload passes
            // getMessage unchanged.
            QuickSDK.getInstance().getExitNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    public void exitFailed(Throwable e) {
        Log.e(logTag, "exit failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(e.getMessage(), "");
        }
    }

    public void exitSuccessed() {
        Log.d(logTag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    @Override
    public String getChannelSdkVersion() {
        return "4.8.6";
    }

    public MzGameBarPlatform getMzGameBarPlatform(){
        return gameBarPlatform;
    }

    @Override
    public String getSdkSubVersion() {
        return "31";
    }

    @Override
    public void init(Activity activity) {
        Log.d(logTag, "init");
        try {
            // The bar is created and sent onActivityCreate before success is reported. By the time
            // the init notifier hears of success, the lifecycle relays and extend functions find
            // it set.
            gameBarPlatform = new MzGameBarPlatform(activity, 1);
            gameBarPlatform.onActivityCreate();//调用onCreate
            initSuccessed();
        } catch (Exception e) {
            ExCollector.reportError(e, ExNode.INIT);
            initFailed(e);
        }
    }

    public void initFailed(String message) {
        Log.e(logTag, "init failed:" + message);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(message == null ? "" : message, "");
        }
    }

    public void initFailed(Throwable e) {
        Log.e(logTag, "init failed");
        printThrowableInfo(e);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), "");
        }
    }

    public void initSuccessed() {
        Log.d(logTag, "init successed");
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    @Override
    public boolean isShowExitDialog() {
        return exitDialogShown;
    }

    private static class AdapterHolder {
        static SdkAdapter instance = new SdkAdapter();
    }
}
