/*
 * Plays one game session through the adapter and prints everything that comes back rather than
 * asserting. Log lines go to standard output and Heard prints each notification, so channel calls
 * and notifications appear interleaved in call order. The order matters: config and init come
 * before login, the account is queued before login, the user is read after login, pay runs while
 * logged in, and logout precedes exit.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part and no more: loads the adapter through AdapterFactory and calls the jobs in the
 * order a game does, printing what comes back. Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void runGame() {
        // Sends every Log call to standard output, so the game-center and game-bar lines show
        // alongside the notifier lines.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Heard.register();
        IAdapterFactory factory = new AdapterFactory();

        factory.adtActivity().onApplicationInit(activity.getApplicationContext());
        factory.adtActivity().onCreate(activity);
        factory.adtSdk().init(activity);
        factory.adtActivity().onResume(activity);

        // The channel answers login from this queue at once; with nothing queued it answers a
        // cancel, getUserInfo gives null and the next lines throw NullPointerException.
        MzGameCenterPlatform.giveLogin(0, new MzAccountInfo("20001", "player1", "session-abc"), "ok");
        factory.adtUser().login(activity);
        UserInfo user = factory.adtUser().getUserInfo(activity);
        System.out.println("getUserInfo: uid = " + user.getUID() + ", name = " + user.getUserName());

        // Per the tests, 103 shows the game bar and 104 hides it; both are reported as supported.
        for (int function : new int[] {103, 104}) {
            System.out.println("isFunctionSupported(" + function + ") = "
                    + factory.adtExtend().isFunctionSupported(function));
            factory.adtExtend().callFunction(activity, function);
        }

        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-1001");
        order.setGoodsID("gem60");
        order.setGoodsName("Gem");
        order.setCount(3);
        order.setPrice(2);
        order.setAmount(6);
        order.setExtrasParams("extras");
        // Count 3 at price 2 for amount 6; the key splits at '&', the part before becoming the
        // sign and the part after the create time, and the empty order id means the CP order id is
        // sent instead.
        factory.adtPay().pay(activity, "", "sign1234&1700000000", order, new GameRoleInfo());

        // Logout hides the game bar; exit gets the channel's default answer, code 1, which
        // produces no exit notification.
        factory.adtUser().logout(activity);
        factory.adtSdk().exit(activity);
        factory.adtActivity().onPause(activity);
        factory.adtActivity().onDestroy(activity);
    }
}
