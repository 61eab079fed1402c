/*
 * Records what the adapter reports to the host: register installs one Heard per notifier kind in
 * QuickSDK, and every callback appends "name.callback args" to one static list that the tests
 * compare. Java picks among the overloaded onSuccess, onCancel and onFailed by their parameters,
 * so one class serves init, logout and exit (no arguments), login (a user) and pay (order
 * strings).
 */
package com.quicksdk.apiadapter.meizu;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;
import java.util.List;

/** The notifiers that the host registers: each prints what it gets and keeps it in a list. */
class Heard implements InitNotifier, SwitchAccountNotifier, LogoutNotifier, PayNotifier, ExitNotifier {
    /**
     * Shared by all instances in arrival order; only register empties it, so it must be called
     * before the calls a test checks.
     */
    static final List<String> all = new ArrayList<>();
    private final String name;

    private Heard(String name) {
        this.name = name;
    }

    static void register() {
        all.clear();
        // Each setter returns the QuickSDK instance, which lets the six notifiers be installed in
        // one chain, each under the name its entries start with.
        QuickSDK.getInstance().setInitNotifier(new Heard("init")).setLoginNotifier(new Heard("login"))
                .setSwitchAccountNotifier(new Heard("switchAccount")).setLogoutNotifier(new Heard("logout"))
                .setPayNotifier(new Heard("pay")).setExitNotifier(new Heard("exit"));
    }

    /**
     * Prints as well as records, so a HostExample run shows each notification on standard output.
     */
    private void hear(String what) {
        System.out.println("notifier " + name + "." + what);
        all.add(name + "." + what);
    }

    @Override
    public void onSuccess() {
        hear("onSuccess");
    }

    @Override
    public void onFailed(String message, String trace) {
        // The trace is dropped, so tests match on the message alone.
        hear("onFailed " + message);
    }

    @Override
    public void onSuccess(UserInfo user) {
        // UID, user name and token in that order; a null user would throw NullPointerException
        // here.
        hear("onSuccess " + user.getUID() + " " + user.getUserName() + " " + user.getToken());
    }

    @Override
    public void onCancel() {
        hear("onCancel");
    }

    @Override
    public void onSuccess(String orderID, String cpOrderID, String extrasParams) {
        hear("onSuccess " + orderID + " " + cpOrderID + " " + extrasParams);
    }

    @Override
    public void onCancel(String cpOrderID) {
        hear("onCancel " + cpOrderID);
    }

    @Override
    public void onFailed(String cpOrderID, String message, String trace) {
        // Pay failures record the CP order id before the message, e.g. "pay.onFailed cp-7 "
        // followed by the failure text.
        hear("onFailed " + cpOrderID + " " + message);
    }
}
