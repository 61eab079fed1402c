/*
 * Robolectric tests that drive the channel adapter only through AdapterFactory and judge it by
 * three outputs: the entries Heard records from the host's notifiers, the lines
 * MzGameCenterPlatform and MzGameBarPlatform log under their tags, and Robolectric's latest toast.
 * Each test scripts the channel's next answers first (giveLogin, setPayAnswer, setExitAnswer) and
 * then calls the adapter. setUp leaves every test with a fresh activity, an initialised adapter,
 * no logged-in user, an empty Heard list and an empty log.
 */
package com.quicksdk.apiadapter.meizu;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.apiadapter.IAdapterFactory;
import com.quicksdk.entity.OrderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterJobsTest {
    /**
     * Expected failure text when a pay has no scripted answer: the adapter's prefix around the
     * default message and code 1 that payOnline answers with.
     */
    private static final String UNPAID = "支付失败:unpaid: no billing service, code:1";
    private final IAdapterFactory factory = new AdapterFactory();
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume; init hands it to the game
        // bar, whose log line names its class (see the init test).
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // onApplicationInit runs before init, as a game calls them; it is the step that starts the
        // channel with the configured app id and key.
        factory.adtActivity().onApplicationInit(activity.getApplicationContext());
        factory.adtSdk().init(activity);
        // Logging out here means no user from an earlier test's login is still held when this test
        // starts.
        factory.adtUser().logout(activity);
        // Registering and clearing only after the calls above keeps whatever they reported out of
        // Heard.all and out of the log lists the tests compare.
        Heard.register();
        ShadowLog.clear();
    }

    /**
     * Message texts logged under one tag, in the order logged; setUp clears the log, so only this
     * test's lines appear.
     */
    private static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static List<String> bar() {
        return log("MzGameBarPlatform");
    }

    private void login(String uid) {
        // A successful login for uid "42" carries name "name42" and session "session42", which
        // come back as user name and token in "login.onSuccess 42 name42 session42".
        MzGameCenterPlatform.giveLogin(0, new MzAccountInfo(uid, "name" + uid, "session" + uid), "ok");
        factory.adtUser().login(activity);
    }

    /**
     * Fixed CP order id "cp-7", goods and per-price 6.5; only count and amount vary between tests.
     */
    private static OrderInfo order(int count, double amount) {
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-7");
        order.setGoodsID("gem");
        order.setGoodsName("Gem");
        order.setCount(count);
        order.setPrice(6.5);
        order.setAmount(amount);
        order.setExtrasParams("x");
        return order;
    }

    /**
     * Two factories must return the same instance for each adapter kind, so a user logged in
     * through one is seen through any other.
     */
    @Test
    public void factoryHandsOutOneSharedInstanceEach() {
        IAdapterFactory other = new AdapterFactory();
        assertSame(factory.adtActivity(), other.adtActivity());
        assertSame(factory.adtExtend(), other.adtExtend());
        assertSame(factory.adtPay(), other.adtPay());
        assertSame(factory.adtSdk(), other.adtSdk());
        assertSame(factory.adtUser(), other.adtUser());
    }

    /**
     * Calls onApplicationInit a second time; the log compared holds only this call's line because
     * setUp cleared the earlier one.
     */
    @Test
    public void applicationInitSetsTagAndStartsChannelWithExtrasConfig() {
        factory.adtActivity().onApplicationInit(activity.getApplicationContext());
        assertEquals("channel.meizu", ActivityAdapter.logTag);
        assertEquals(asList("init appId = 3001234, appKey = example-app-key"), log("MzGameCenterPlatform"));
    }

    /**
     * init with an activity builds the game bar at position 1 and forwards onActivityCreate; init
     * with null reports failure, and each call gives exactly one notification, hence the size of
     * 2.
     */
    @Test
    public void initStartsGameBarAndReportsSuccessOrFailure() {
        factory.adtSdk().init(activity);
        assertEquals(asList("new at position 1 for android.app.Activity", "onActivityCreate"), bar());
        factory.adtSdk().init(null);
        assertEquals("init.onSuccess", Heard.all.get(0));
        assertTrue(Heard.all.get(1).startsWith("init.onFailed "));
        assertEquals(2, Heard.all.size());
    }

    /**
     * Of the nine lifecycle calls only resume, pause and destroy may reach the game bar, in that
     * order.
     */
    @Test
    public void lifecycleReachesGameBarAndOnDestroyDropsContext() {
        factory.adtActivity().onCreate(activity);
        factory.adtActivity().onStart(activity);
        factory.adtActivity().onResume(activity);
        factory.adtActivity().onNewIntent(null);
        factory.adtActivity().onActivityResult(activity, 1, 2, null);
        factory.adtActivity().onPause(activity);
        factory.adtActivity().onStop(activity);
        factory.adtActivity().onRestart(activity);
        factory.adtActivity().onDestroy(activity);
        assertEquals(asList("onActivityResume", "onActivityPause", "onActivityDestroy"), bar());
        // getResId must throw NullPointerException after onDestroy; if it returns, the
        // AssertionError fails the test.
        try {
            ActivityAdapter.getResId("ok", "string");
            throw new AssertionError("the context should be gone");
        } catch (NullPointerException expected) {
            // onDestroy dropped the context
        }
    }

    /**
     * A fully qualified name such as "android:string/ok" resolves to the framework id; an unknown
     * name gives 0 rather than throwing.
     */
    @Test
    public void getResIdFindsResourceOrGivesZero() {
        assertEquals(android.R.string.ok, ActivityAdapter.getResId("android:string/ok", "string"));
        assertEquals(0, ActivityAdapter.getResId("no_such_name", "string"));
    }

    /**
     * The login check accepts the user and reports to the login notifier; the adapter keeps the
     * user for getUserInfo and shows the game bar.
     */
    @Test
    public void loginShowsBarAndHandsUserToLoginCheck() {
        login("42");
        assertEquals(asList("login.onSuccess 42 name42 session42"), Heard.all);
        assertEquals("42", factory.adtUser().getUserInfo(activity).getUID());
        assertEquals(asList("showGameBar"), bar());
    }

    @Test
    public void loginCancelRetryAndFailure() {
        // No queued answer makes the channel answer code 2, which must be reported as a cancel.
        factory.adtUser().login(activity);
        assertEquals(asList("login.onCancel"), Heard.all);

        // Code -1 must make the adapter retry; the retried call takes the second queued answer.
        MzGameCenterPlatform.giveLogin(-1, null, "busy");
        MzGameCenterPlatform.giveLogin(0, new MzAccountInfo("7", "seven", "s7"), "ok");
        factory.adtUser().login(activity);
        // Advancing the main looper by 499 ms runs no retry yet (only the earlier cancel is
        // recorded); one more millisecond, 500 ms in all, delivers the success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(1, Heard.all.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("login.onSuccess 7 seven s7", Heard.all.get(1));

        // Code 5 gives a failure message built as prefix, channel message, ", code:" and the code,
        // and no toast.
        MzGameCenterPlatform.giveLogin(5, null, "network down");
        factory.adtUser().login(activity);
        assertEquals("login.onFailed 登录失败:network down, code:5", Heard.all.get(2));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Code 6 with this channel message gives the same failure form and also shows a toast.
        MzGameCenterPlatform.giveLogin(6, null, "游戏签名不正确");
        factory.adtUser().login(activity);
        assertEquals("login.onFailed 登录失败:游戏签名不正确, code:6", Heard.all.get(3));
        assertEquals("需联系渠道开通联调功能，才能登录成功", ShadowToast.getTextOfLatestToast());

        // A null activity must give no notification at all, so the count stays at 4.
        factory.adtUser().login(null);
        assertEquals(4, Heard.all.size());
    }

    @Test
    public void logoutClearsLoggedInUserAndDoesNothingWithoutOne() {
        login("42");
        // Drops the login's log lines so the comparisons below see only the logout.
        ShadowLog.clear();
        factory.adtUser().logout(activity);
        // The second logout has no user, so exactly one logout.onSuccess, one hideGameBar and one
        // channel logout are expected.
        factory.adtUser().logout(activity);
        assertEquals(asList("login.onSuccess 42 name42 session42", "logout.onSuccess"), Heard.all);
        assertNull(factory.adtUser().getUserInfo(activity));
        assertEquals(asList("hideGameBar"), bar());
        assertEquals(asList("logout answers 0"), log("MzGameCenterPlatform"));
    }

    /**
     * Heard.all[0] is the login, so entries 1 to 3 are the three pay results: code 0 gives success
     * with order id, CP order id and extras; code 2 gives cancel; the third pay has no scripted
     * answer (setPayAnswer lasts one call) and fails with UNPAID.
     */
    @Test
    public void payReportsChannelAnswerAndKeepsOrder() {
        login("42");
        PayAdapter pay = (PayAdapter) factory.adtPay();
        MzGameCenterPlatform.setPayAnswer(0, "paid");
        pay.pay(activity, "ord-1", "sig&100", order(3, 19.5), null);
        MzGameCenterPlatform.setPayAnswer(2, "closed");
        pay.pay(activity, "ord-1", "sig&100", order(3, 19.5), null);
        pay.pay(activity, "ord-1", "sig&100", order(3, 19.5), null);
        assertEquals(asList("pay.onSuccess ord-1 cp-7 x", "pay.onCancel cp-7", "pay.onFailed cp-7 " + UNPAID),
                Heard.all.subList(1, 4));
        assertEquals("ord-1", pay.getOrderId());
        // The goods description joins count and goods name: count 3 and "Gem" give "3Gem".
        assertEquals("3Gem", pay.getGoodsDes());
        assertEquals("http://callback.sdk.quicksdk.net/callback/6/10000001", pay.getCallbackURL());
    }

    /**
     * The order id passed is empty, yet orderId carries the CP order id; the key "sig&100" splits
     * at '&' into sign "sig" and create time 100; amount 6.5 must be sent as "6" while perPrice
     * keeps "6.5".
     */
    @Test
    public void paySendsBuyInfo() {
        login("42");
        factory.adtPay().pay(activity, "", "sig&100", order(1, 6.5), null);
        // Entry 0 is the login line, so entry 1 is the payOnline line with the bundle.
        String sent = log("MzGameCenterPlatform").get(1);
        for (String value : new String[] {"buyCount=1", "orderAmount=6", "orderId=cp-7", "perPrice=6.5",
                "productId=gem", "productBody=Gem", "productSubject=购买Gem", "sign=sig", "signType=md5",
                "createTime=100", "appid=3001234", "userUid=42"}) {
            // A Bundle prints as "Bundle[{k=v, k=v}]", so each pair is preceded by '{' or a space
            // and followed by ',' or '}'; "(?s)" lets '.' cross line breaks.
            assertTrue(sent + " lacks " + value, sent.matches("(?s).*[{ ]" + value + "[,}].*"));
        }
    }

    /**
     * A pay before login, a key with no '&' and a null order must each fail without reaching
     * payOnline: the only game-center line left is the login's, and Heard holds failure, login,
     * failure, failure.
     */
    @Test
    public void payFailsOnBadKeyMissingUserOrMissingOrder() {
        factory.adtPay().pay(activity, "ord-1", "sig&100", order(3, 6), null);
        login("42");
        factory.adtPay().pay(activity, "ord-1", "no-time", order(3, 6), null);
        factory.adtPay().pay(activity, "ord-1", "sig&100", null, null);
        assertTrue(Heard.all.get(0).startsWith("pay.onFailed cp-7 "));
        assertTrue(Heard.all.get(2).startsWith("pay.onFailed cp-7 "));
        assertEquals("pay.onFailed null \u6ca1\u6709\u8ba2\u5355\u4fe1\u606f", Heard.all.get(3));
        assertEquals(4, Heard.all.size());
        assertEquals(1, log("MzGameCenterPlatform").size());
    }

    /**
     * The default exit answer, code 1, must produce no notification; only code 0 reports
     * exit.onSuccess.
     */
    @Test
    public void exitReportsOnlyConfirmedExit() {
        factory.adtSdk().exit(activity);
        MzGameCenterPlatform.setExitAnswer(0);
        factory.adtSdk().exit(activity);
        assertEquals(asList("exit.onSuccess"), Heard.all);
    }

    /**
     * Function 103 shows and 104 hides the game bar; 105 is unsupported, still returns "" and
     * leaves no bar line.
     */
    @Test
    public void extendShowsAndHidesGameBar() {
        assertTrue(factory.adtExtend().isFunctionSupported(103));
        assertTrue(factory.adtExtend().isFunctionSupported(104));
        assertEquals(false, factory.adtExtend().isFunctionSupported(105));
        assertEquals("", factory.adtExtend().callFunction(activity, 103));
        assertEquals("", factory.adtExtend().callFunction(activity, 104));
        assertEquals("", factory.adtExtend().callFunction(activity, 105));
        assertEquals(asList("showGameBar", "hideGameBar"), bar());
    }
}
