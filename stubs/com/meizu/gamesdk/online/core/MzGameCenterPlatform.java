package com.meizu.gamesdk.online.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzExitListener;
import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for the channel game SDK, a sign-in, billing and game-bar service that is not rebuilt.
 * Each call logs what reached it and answers its listener at once. login answers with the
 * accounts that the player's side gave through giveLogin, one a call, and with none given 2 (the
 * player closed the dialog); payOnline answers unpaid unless a test's own setPayAnswer gives the
 * next answer; exitSDK answers 1 unless setExitAnswer gives the next code; logout answers 0.
 */
public class MzGameCenterPlatform {
    private static final String TAG = "MzGameCenterPlatform";
    private static final int UNPAID = 1;
    private static final Deque<Answer> logins = new ArrayDeque<>();
    private static Answer payAnswer;
    private static Integer exitCode;

    public static void init(Context context, String appId, String appKey) {
        Log.d(TAG, "init appId = " + appId + ", appKey = " + appKey);
    }

    /** The player's side: the next login answers with this. */
    public static void giveLogin(int code, MzAccountInfo account, String message) {
        logins.add(new Answer(code, account, message));
    }

    /** For a test's own call only: the next payOnline answers with this. */
    public static void setPayAnswer(int code, String message) {
        payAnswer = new Answer(code, null, message);
    }

    /** For a test's own call only: the next exitSDK answers with this code. */
    public static void setExitAnswer(int code) {
        exitCode = code;
    }

    public static void login(Activity activity, MzLoginListener listener) {
        Answer answer = logins.isEmpty() ? new Answer(2, null, "login closed by the player") : logins.poll();
        Log.d(TAG, "login answers " + answer);
        listener.onLoginResult(answer.code, answer.account, answer.message);
    }

    public static void logout(Activity activity, MzLoginListener listener) {
        Log.d(TAG, "logout answers 0");
        listener.onLoginResult(0, null, "logged out");
    }

    public static void payOnline(Activity activity, Bundle buyInfo, MzPayListener listener) {
        Answer answer = payAnswer == null ? new Answer(UNPAID, null, "unpaid: no billing service") : payAnswer;
        payAnswer = null;
        Log.d(TAG, "payOnline " + buyInfo + " answers " + answer);
        listener.onPayResult(answer.code, buyInfo, answer.message);
    }

    public static void exitSDK(Activity activity, MzExitListener listener) {
        int code = exitCode == null ? 1 : exitCode;
        exitCode = null;
        Log.d(TAG, "exitSDK answers " + code);
        listener.callback(code, code == 1 ? "exit confirmed" : "exit refused");
    }

    private static final class Answer {
        final int code;
        final MzAccountInfo account;
        final String message;

        Answer(int code, MzAccountInfo account, String message) {
            this.code = code;
            this.account = account;
            this.message = message;
        }

        @Override
        public String toString() {
            return code + " (" + message + (account == null ? "" : ", " + account) + ")";
        }
    }
}
