/*
 * Bridges the vendor game-center login and logout to the QuickSDK user interface, through one
 * shared instance. login calls the vendor login and sorts its result code: 0 builds a UserInfo and
 * passes it to Connect for verification, 2 reports a cancel, -1 tries again after a delay, and any
 * other code reports a failure. The userInfo field is the shared state: it is set on success and
 * cleared on logout, and getUserInfo returns it. switchAccountLogin follows the same code mapping
 * but reports through the switch-account notifier.
 */
package com.quicksdk.apiadapter.meizu;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;
import com.meizu.gamesdk.online.core.MzGameCenterPlatform;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;

public class UserAdapter implements IUserAdapter {
	/**
	 * Null until a login or account switch succeeds and null again after logoutSuccessed, so a
	 * null return from getUserInfo means no user is logged in.
	 */
	private UserInfo userInfo = null;
	String tag = ActivityAdapter.logTag;
	/**
	 * Set by login; the success callback and the -1 retry both read this field rather than the
	 * parameter, so they use the last activity passed to login.
	 */
	Activity activity = null;
	/**
	 * Used only to schedule the delayed retries after a -1 result.
	 */
	Handler handler = new Handler();
	private final int loginRetryDelay = 500;
	
	/**
	 * The instance is created when AdapterHolder is first initialised, which the JVM does once, on
	 * the first call here.
	 */
	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	/**
	 * A null activity returns at once with no notifier call; otherwise the result arrives later
	 * through the listener.
	 */
	@Override
	public void login(final Activity activity) {
		Log.d(tag, "login");
		try {
			if (activity == null) {
				Log.e(tag, "login context is null, return");
				return;
			}
			this.activity=activity;
			MzGameCenterPlatform.login(activity, new MzLoginListener() {
				@Override
				public void onLoginResult(int code, final MzAccountInfo accountInfo, String message) {
					switch (code) {
						case 0:
							// The success work is posted to the UI thread so that the game bar is
							// shown there.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									SdkAdapter.getInstance().getMzGameBarPlatform().showGameBar();

									// 登录成功，将用户id、昵称、token交给登录校验
									UserAdapter.getInstance().loginSuccessed(UserAdapter.this.activity, accountInfo.getUid(), accountInfo.getName(), accountInfo.getSession());
								}
							});
							break;
						case 2:
							// 登录被取消
							UserAdapter.getInstance().loginCanceled();
							break;
						case -1:
							// 延时后重新发起登录
							handler.postDelayed(new Runnable() {
								public void run() {
									UserAdapter.this.login(UserAdapter.this.activity);
								}
							}, loginRetryDelay);
							break;
						default:
							// 其他状态码表示登录失败
							UserAdapter.getInstance().loginFailed("登录失败:" + message + ", code:" + code);
							// When the message contains this text, a long toast is also shown on
							// the UI thread.
							if(message.contains("游戏签名不正确")){
								UserAdapter.this.activity.runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(UserAdapter.this.activity,"需联系渠道开通联调功能，才能登录成功",Toast.LENGTH_LONG).show();
									}
								});
							}
							break;
					}
				}
			});
		} catch (Exception e) {
			// This catches only exceptions thrown while starting the vendor login. They are filed
			// under the LOGIN node and passed to the login notifier.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	public void loginCanceled() {
		Log.d(tag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void loginFailed(String msg) {
		Log.e(tag, "login failed content：" + msg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// A null msg is sent as an empty string, and the second argument is always empty.
			QuickSDK.getInstance().getLoginNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	public void loginFailed(Throwable e) {
		Log.e(tag, "login failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// Sends e.getMessage() unchanged, so a throwable without a message passes null here.
			QuickSDK.getInstance().getLoginNotifier().onFailed(e.getMessage(), "");
		}
	}

	public void loginSuccessed(Activity context, String uid, String userName, String token) {
		Log.d(tag, "login successed　userName = " + userName);
		// A fresh UserInfo replaces the field before Connect verifies it, so getUserInfo returns
		// it from this point on.
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(context, userInfo, QuickSDK.getInstance().getLoginNotifier());
	}

	/**
	 * Does nothing when no user is stored, and no logout notifier is called in that case.
	 */
	@Override
	public void logout(final Activity activity) {
		Log.d(tag, "logout");
		try {
			if (userInfo != null) {
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						MzGameCenterPlatform.logout(activity, new MzLoginListener() {
							@Override
							public void onLoginResult(int code, MzAccountInfo info, String message) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										UserAdapter.this.logoutSuccessed();
										SdkAdapter.getInstance().getMzGameBarPlatform().hideGameBar();
									}
								});
							}
						});
					}
				});
			}
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void logoutFailed(String msg) {
		Log.e(tag, "logout failed content：" + msg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}

	public void logoutFailed(Throwable e) {
		Log.e(tag, "logout failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onFailed(e.getMessage(), "");
		}
	}

	public void logoutSuccessed() {
		Log.d(tag, "logout successed");
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	/**
	 * Only logs; the role info and online flag are not passed on.
	 */
	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean online) {
		Log.d(tag, "setGameRoleInfo");
		
	}

	/**
	 * Unlike login, the success branch runs directly in the callback rather than being posted to
	 * the UI thread.
	 */
	private void switchAccountLogin(final Activity activity){
		Log.d(tag, "switchAccountLogin");
		try {
			MzGameCenterPlatform.login(activity, new MzLoginListener() {
				@Override
				public void onLoginResult(int code, MzAccountInfo accountInfo, String message) {
					switch (code) {
						case 0:
							SdkAdapter.getInstance().getMzGameBarPlatform().showGameBar();
							// 登录成功，将用户id、昵称、token交给登录校验
							UserAdapter.getInstance().switchAccountSuccessed(activity, accountInfo.getUid(), accountInfo.getName(), accountInfo.getSession());
							break;
						case 2:
							// 登录被取消
							UserAdapter.getInstance().switchAccountCanceled();
							break;
						case -1:
							// 延时后重新发起登录
							handler.postDelayed(new Runnable() {
								public void run() {
									// The retry uses the activity field set by login, not this
									// method's parameter.
									UserAdapter.this.switchAccountLogin(UserAdapter.this.activity);
								}
							}, loginRetryDelay);
							break;
						default:
							// 其他状态码表示登录失败
							UserAdapter.getInstance().switchAccountFailed("登录失败:" + message + ", code:" + code);
							if(message.contains("游戏签名不正确")){
								activity.runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(activity,"需联系渠道开通联调功能，才能登录成功",Toast.LENGTH_LONG).show();
									}
								});
							}
							break;
					}
				}
			});
		} catch (Exception e) {
			// Exceptions here are reported to the login notifier, not to the switch-account
			// notifier.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	/**
	 * Does the same as loginSuccessed but hands Connect the switch-account notifier.
	 */
	public void switchAccountSuccessed(Activity context, String uid, String userName, String token) {
		Log.d(tag, "switchAccount successed　userName = " + userName);
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		userInfo.setToken(token);
		Connect.getInstance().login(context, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	public void switchAccountCanceled() {
		Log.d(tag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void switchAccountFailed(String msg) {
		Log.e(tag, "switchAccount failed content：" + msg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			// A null msg becomes an empty string, matching loginFailed(String).
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(msg == null ? "" : msg, "");
		}
	}
}
