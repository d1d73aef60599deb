/*
 * Keeps the app's account session in a lazily created singleton. The yid, user name and user id
 * live in static fields, with a copy in Prefs and a "yid" cookie; profile and wallet fields are
 * filled from the server. Four login paths (auto, tourist, WeChat, tourist WeChat binding) post a
 * JSON map as "business_data", AES-encrypted when AppConfig.encryptEnabled is set. On success each
 * stores the yid through setYid and saveAccount, then reloadUserInfo runs updateUserInfo to
 * refresh the profile. Account changes reach AccountListeners on the main thread through
 * mainHandler, and isUserLogin judges login state from the yid value alone.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.message.PersonRefreshMessageEvent;
import com.google.gson.Gson;
import com.liquid.adx.sdk.AdTool;
import com.qualedor.kjdr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import common.ActivityStackUtils;
import common.AppLogger;
import common.Prefs;
import common.ToastUtils2;

import analytics.Analytics;
import analytics.NewUserTracker;

import org.greenrobot.eventbus.EventBus;

import event.LoginEvent;

import config.AppConfig;

import device.DeviceInfo;

/**
 * The yid, userId, userName, createTime and level fields are static, so every instance shares
 * them, while profile and wallet fields belong to the singleton returned by getInstance.
 */
public class UserManager {

    /**
     * Tag that AppLogger uses for most of the login and info-refresh messages in this class.
     */
    public static final String logTag = "\u438d";
    /**
     * Login token; volatile so a yid written by a network callback is seen by other threads.
     * isUserLogin treats "yid_not_init", "yid_read_failed", "yid_logout", null and "" as logged
     * out, and logout stores "".
     */
    public static volatile String yid = "yid_not_init";
    /**
     * Written by the login callbacks and saveAccount; logout resets it to "".
     */
    public static String userId = "";
    public static String userName = "";
    public static String createTime = "";
    /**
     * Both setLevel and setRecoSwitch write this field, and getLevel and getUserLevel read it.
     */
    public static int level;

    public String extraText = "";

    /**
     * Callers lock this list while changing or walking it; notify, add and remove all run on
     * mainHandler.
     */
    public final List<AccountListener> accountListeners = new ArrayList<>();

    public String gender;
    public String extraCashReward;

    /**
     * Monitor for the second null check in getInstance; instance is volatile so other threads see
     * a fully constructed object.
     */
    public static final byte[] lock = new byte[0];
    public static volatile UserManager instance;
    public boolean infoLoaded = false;
    public Context context = null;
    /**
     * Set on the first auto-login answer and before a tourist login. tryAutoLogin skips autoLogin
     * once it is true, and autoLogin logs out on a failure code only while it is still false.
     */
    public boolean autoLoginDone = false;
    /**
     * Guards autoLogin against overlapping requests; both callbacks clear it, so the next call can
     * send again.
     */
    public AtomicBoolean loginInProgress = new AtomicBoolean(false);
    public boolean isTourist = false;
    public String extractRatio = "";
    public String bubbleInfo = "";
    public String nickname = "";
    /**
     * Starts at 12.8 until updateUserInfo stores the server balance or logout sets it to 0.
     */
    public double cashBalance = 12.8;
    public String avatarUrl = "";
    public double pendingAmount = 0;
    /**
     * Default 1 here and when the info reply has no "reco_switch".
     */
    public int recoSwitch = 1;
    /**
     * Plain ArrayList with no lock; addActivity, removeActivity and getActivities all work on this
     * same list.
     */
    public final List<Activity> activityStack = new ArrayList<>();
    public int status = 0;
    public double rewardAmount = 0;
    public int reviewerFlag = 0;
    public String isReviewer = "0";
    /**
     * Stays 1 unless the info reply carries an "ab_flag" object; without one the previous value is
     * kept.
     */
    public int optimizationFlag = 1;

    public double totalCoins = 0;
    /** Episodes still to watch before the next withdrawal; no answer carries it, so it stays "". */
    public String episodesToWithdraw = "";

    /**
     * Double-checked locking: the first null test avoids locking once the instance exists, and the
     * second stops two threads that both passed the first from each building an instance.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs once through getInstance. It overwrites the static yid, userName and userId with the
     * stored values, so the session survives a process restart.
     */
    public UserManager() {
        context = ActivityStackUtils.getContext();
        // This reads back what saveAccount stored, and the review mode that
        // AppConfig.refreshConfig kept. "yid_read_failed" marks a missing entry, so
        // isUserLogin reports logged out until a login stores a real yid.
        yid = Prefs.getString("key_user_account_yid", "yid_read_failed");
        userName = Prefs.getString("key_user_account_uname", "");
        userId = Prefs.getString("key_user_account_uid", "");
        // A missing entry gives "0" and reviewMode 0; a stored value that is not a whole number
        // makes parseInt throw and stops construction.
        AppConfig.reviewMode = Integer.parseInt(Prefs.getString("key_user_account_review", "0"));
        // Puts the stored yid on the HTTP cookie at start-up, before any login call has run.
        CookieUtils.addCookie("yid", getYid());
    }

    public double getCashBalance() {
        return cashBalance;
    }

    public void setCashBalanceValue(double cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getNicknameValue() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isTourist() {
        return isTourist;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public String getUserIdValue() {
        return userId;
    }

    public String getUserNameValue() {
        return userName;
    }

    public String getGender() {
        return gender;
    }

    public interface Storage {
    }

    public static Storage getStorage(UserManager um) {
        return null;
    }

    /* ---------- 工具 ---------- */
    public static Context getContext(UserManager um) { return um.context; }
    /**
     * These static helpers take the instance as a parameter, so the anonymous callbacks can pass
     * UserManager.this. Each setter returns the value it stored, as the Java assignment expression
     * does.
     */
    public static boolean setTourist(UserManager um, boolean v) { return um.isTourist = v; }
    public static AtomicBoolean getLoginInProgress(UserManager um) { return um.loginInProgress; }
    /**
     * Reads the static yid without the log line that getYid writes on every call.
     */
    public static String getCachedYid() { return yid; }
    public static String getLogTag() { return logTag; }
    public static String getUserName() { return userName; }
    public static String getUserId() { return userId; }
    public static String setUserId(String v) { return userId = v; }
    public static String setAvatarUrl(UserManager um, String v) { return um.avatarUrl = v; }
    public static String setUserName(String v) { return userName = v; }
    public static String setNickname(UserManager um, String v) { return um.nickname = v; }
    public static double setCashBalance(UserManager um, double v) { return um.cashBalance = v; }

    public static List<AccountListener> getAccountListeners(UserManager um){ return  um.accountListeners;}

    /**
     * Persists before updating memory. The WeChat paths pass the nickname as userName, so after
     * those logins both the stored and the static userName hold the nickname.
     */
    public void saveAccount(String yid, String userName, String userId) {
        Prefs.putString("key_user_account_yid", yid);
        Prefs.putString("key_user_account_uname", userName);
        Prefs.putString("key_user_account_uid", userId);
        UserManager.yid = yid;
        UserManager.userId = userId;
        UserManager.userName = userName;
    }

    /**
     * Clears only the stored copies; logout resets the in-memory fields. Removing the review key
     * makes the next construction read "0" and set reviewMode to 0.
     */
    public void clearAccountPrefs() {
        Prefs.remove("key_user_account_yid");
        Prefs.remove("key_user_account_uname");
        Prefs.remove("key_user_account_uid");
        Prefs.remove("key_user_account_review");
    }

    /**
     * getAndSet returns the old flag, so a call made while a request is pending returns at once
     * without sending.
     */
    public void autoLogin(Storage storage) {
        if (loginInProgress.getAndSet(true)) return;
        loginInProgress.set(true);

        Map<String, String> param = new HashMap<>();
        // If reading the device value throws, the request still goes out without "black_box".
        try { param.put("black_box", DeviceInfo.getBlackBox()); } catch (Exception ignore) {}
        param.put("dev_token", BaseApplication.devToken);

        // Same body format as the other login paths: the Gson JSON of the map, passed through
        // AesUtils.encrypt when encryption is on.
        String data =   !AppConfig.encryptEnabled
                ? new Gson().toJson(param)
                : AesUtils.encrypt(new Gson().toJson(param));

        RetrofitHttpManager.post("https://api.example/login/auto_submit")
                .params("business_data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // Cleared before parsing, so a malformed reply that throws below still
                        // lets the next autoLogin run.
                        loginInProgress.set(false);
                        try {
                            AppLogger.d(getLogTag(), "autoLogin onSuccess result=" + result);
                            JSONObject o = new JSONObject(result);
                            int code = o.getInt("code");
                            String msg = o.getString("message");
                            // A code of 1 means success. A missing "data" or "yid" makes
                            // getJSONObject or getString throw, and the empty catch at the end
                            // swallows it.
                            if (code == 1) {
                                autoLoginDone = true;
                                String yid = o.getJSONObject("data").getString("yid");
                                setUserName(o.getJSONObject("data").optString("user_name"));
                                setUserId(o.getJSONObject("data").optString("user_id"));
                                setTourist(UserManager.this, o.optJSONObject("data").optBoolean("is_tourist"));

                                // The cookie and stored yid are rewritten only when the yid
                                // changes. Name and id are already set in memory above, and
                                // updateUserInfo's success path saves them anyway.
                                if (!TextUtils.equals(getCachedYid(), yid)) {
                                    setYid(yid);
                                    saveAccount(yid, getUserName(), getUserId());
                                }
                                // Runs loadUserInfo and then updateUserInfo(null), which refreshes
                                // the profile and notifies listeners.
                                reloadUserInfo(UserManager.this);
                                getStorage(UserManager.this);
                            } else {
                                getStorage(UserManager.this);
                                // Logs out and clears stored data only on the first answer. If a
                                // login already set autoLoginDone, for example a tourist login,
                                // later failure codes leave the session as it is.
                                if (!autoLoginDone) {
                                    autoLoginDone = true;
                                    AppLogger.d("autoLogin failed", msg);
                                    logout(true);
                                }
                            }
                        } catch (Exception ignore) {}
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Leaves autoLoginDone unset, so the next tryAutoLogin, on any channel,
                        // sends autoLogin again.
                        loginInProgress.set(false);
                        AppLogger.d(getLogTag(), "autoLogin onError e=" + e.getMessage());
                        getStorage(UserManager.this);
                    }
                });
    }

    /** 同步用户信息到广告 SDK 和统计 */
    public void syncAdUserInfo() {
        try {
            AppLogger.d("kevinli", "gender=" + gender + ":::user_id:" + userId + ":::" + createTime);
            // Gender codes: "male" gives "1", "female" gives "2", and anything else, including a
            // null gender, keeps "0". Calling equals on the constant means null does not throw.
            String genderStr = "0";
            if (GENDER_MALE.equals(gender)) {
                genderStr = "1";
            } else if (GENDER_FEMALE.equals(gender)) {
                genderStr = "2";
            }
            JSONObject userInfo = new JSONObject();
            userInfo.put("user_id", userId);
            userInfo.put("gender", genderStr);
            userInfo.put("create_time", createTime);
            if (HomeActivity.isAdInit) {
                AdTool.getAdTool().getAdxManager().setUserInfo(ActivityStackUtils.getContext(), userInfo.toString(), "");
            }
            Analytics.setUserInfo(userInfo.toString());

        } catch (Exception e) {}
    }

    /**
     * The request is asynchronous; this returns before any profile field changes.
     */
    public final void loadUserInfo() {
        infoLoaded = true;
        updateUserInfo(null);
    }

    /**
     * Rewrites the cookie on every call, so later requests carry the new yid; logout passes "".
     */
    public synchronized void setYid(String newYid) {
        yid = newYid;
        CookieUtils.addCookie("yid", getYid());
        AppLogger.d(logTag, "setYID  yid=" + yid);
    }

    /**
     * 检查用户是否已登录
     * @return true-已登录, false-未登录
     */
    public boolean isUserLogin() {
        // For example, a fresh install reads "yid_read_failed" and a logged-out session holds "",
        // and both return false.
        AppLogger.d("isUserLogin", "yid>>>" + yid);
        if (TextUtils.equals("yid_not_init", yid) || TextUtils.equals("yid_read_failed",  yid) || TextUtils.equals("yid_logout", yid)) {
            return false;
        }
        if (TextUtils.isEmpty(yid)) return false;
        return true;
    }

    public String getYid() {
            AppLogger.d(logTag, "getYID  yid=" + yid);
            return yid;
    }

    /**
     * 拉取用户信息并刷新本地状态
     * @param cb 成功后回调，可为 null
     */
    public void updateUserInfo(UserManager.UpdateCallback cb) {
        RetrofitHttpManager.post("https://api.example/behaviors/info")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        AppLogger.d(UserManager.getLogTag(), "updateUserInfo onSuccess result=" + result);
                        try {
                            JSONObject json = new JSONObject(result);
                            int code = json.getInt("code");
                            if (code == 1) {
                                // If "data" is absent this is null, and the next line throws into
                                // the catch below, so no field changes, no listener hears of it
                                // and cb is not called.
                                JSONObject data = json.optJSONObject("data");
                                recoSwitch    = data.optInt("reco_switch", 1);
                                // optDouble with no fallback yields NaN when "cash_balance" is
                                // missing, and NaN is what gets stored.
                                double balance= data.optDouble("cash_balance");
                                setCashBalance(UserManager.this, balance);
                                // Reads "is_tourists", while autoLogin reads "is_tourist" from its
                                // own reply.
                                setTourist(UserManager.this, data.optBoolean("is_tourists", false));
                                setAvatarUrl(UserManager.this, data.optString("headimgurl"));
                                setNickname(UserManager.this, data.optString("nickname"));
                                setExtraCashReward(UserManager.this, data.optString("extra_cash_reward", ""));
                                setGender(UserManager.this, data.optString("gender", ""));
                                reviewerFlag  = data.optInt("reviewer_flag", 0);
                                isReviewer    = data.optString("is_reviewer", "0");
                                setCreateTime(data.optString("create_time", ""));
                                extractRatio  = data.optString("extract_ratio", "");
                                bubbleInfo    = data.optString("bubble_info", "");
                                // setRecoSwitch stores into level, so this pair leaves level at
                                // "user_level" and recoSwitch keeps the value read above.
                                setLevel(data.optInt("user_level", 0));
                                setRecoSwitch(getLevel());

                                /* --------- 额外配置 --------- */
                                JSONObject urlConf = data.optJSONObject("url_conf");
                                AppConfig.agreementUrl = urlConf.optString("user_agreement_url");
                                AppConfig.privacyUrl = urlConf.optString("privacy_agreement_url");
                                AppConfig.cancelUrl = urlConf.optString("cancel_url");
                                AppConfig.helpUrl = urlConf.optString("help_url");

                                JSONObject ab = data.optJSONObject("ab_flag");
                                if (ab != null) {
                                    optimizationFlag = ab.optInt("optimization_flag", 1);
                                }

                                // Ad sync goes first so it sends the gender and create time just
                                // read. saveAccount then persists the current yid, name and id.
                                syncAdUserInfo();
                                saveAccount(getCachedYid(), getUserName(), getUserId());
                                // reset=false, notifyInfo=true: listeners get only
                                // updateAccountInfo.
                                notifyAccountChanged(false, true,true);
                                AppConfig.refreshConfig();
                                if (cb != null) cb.onResult(true);
                            } else if (code == -777) {
                                // A -777 code ends the whole process.
                                System.exit(0);
                            }
                        } catch (Exception e) {
                            AppLogger.d(UserManager.getLogTag(), "updateUserInfo Exception" + e);
                            AppLogger.e(e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppLogger.d(UserManager.getLogTag(), "smsLogin onError e=" + e.getMessage());
                    }
                });
    }
    /**
     * 登出
     * @param flag true-清除本地账户数据, false-保留本地数据
     */
    public void logout(boolean flag) {
        setYid(""); // 设置为空状态
        userName = "";
        userId = "";
        isTourist = false;
        cashBalance = 0;
        avatarUrl = "";
        // setYid("") has already set an empty cookie value; this then removes the cookie entirely.
        CookieUtils.removeCookie("yid");
        if (flag) {
            clearAccountPrefs();
        }
        // Listeners get only accountStateChange. The MessageEvent(1) goes to EventBus subscribers.
        notifyAccountChanged(true, false,true);
        EventBus.getDefault().post(new MessageEvent(1));
    }

    /**
     * Does nothing when already logged in. It sets autoLoginDone before sending, so tryAutoLogin
     * on any channel other than 1 will not start autoLogin.
     */
    public void touristsLogin() {
        AppLogger.d("touristsLogin", "isUserLogin>>>" + isUserLogin());
        if (isUserLogin()) {
            return;
        }
        autoLoginDone = true;
        Map<String, String> map = new HashMap<>();
        map.put("dev_token", BaseApplication.devToken);
        String input ="";
        if(!AppConfig.encryptEnabled) {
            input = new Gson().toJson(map);
        }else {
            input = AesUtils.encrypt(new Gson().toJson(map));
        }
        RetrofitHttpManager.post("https://api.example/login/tourists_submit").params("business_data", input).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    AppLogger.d(getLogTag(), "touristsLogin onSuccess result=" + result);
                    JSONObject object = new JSONObject(result);
                    // This local shadows the status field, which the tourist reply never changes.
                    int status = object.getInt("code");
                    String msg = object.getString("message");
                    if(status == 1) {
                        NewUserTracker.onLogin();
                        autoLoginDone = true;
                        // getString throws when "yid", "user_name" or "user_id" is missing. The
                        // catch logs it and no LoginEvent is posted.
                        String yid = object.getJSONObject("data").getString("yid");
                        setUserName(object.getJSONObject("data").getString("user_name"));
                        setUserId(object.getJSONObject("data").getString("user_id"));
                        // Marks the session as tourist whatever the reply says; the later
                        // updateUserInfo may overwrite this from "is_tourists".
                        setTourist(UserManager.this, true);

                        if(!TextUtils.equals(getCachedYid(), yid)) {
                            setYid(yid);
                            saveAccount(yid, getUserName(), getUserId());
                        }
                        reloadUserInfo(UserManager.this);
                        notifyAccountChanged(true, false,true);

                        getStorage(UserManager.this);
                        // LoginEvent(1) marks success and LoginEvent(2) failure; a network error
                        // posts neither.
                        EventBus.getDefault().post(new LoginEvent(1));
                    }
                    else {
                        getStorage(UserManager.this);
                        AppLogger.d("touristsLogin failed", msg);
                        EventBus.getDefault().post(new LoginEvent(2));
                    }
                }catch (Exception e) {
                    AppLogger.d("touristsLogin failed", e.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                AppLogger.d(getLogTag(), "touristsLogin onError e=" +e.getMessage());

            }
        });
    }

    /**
     * Sends the given code as "wechat_code" together with the device value and dev token. It
     * records every outcome with Analytics under "wechat_login".
     */
    public void loginWithWeChat(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("wechat_code", code);
        try {
            map.put("black_box", DeviceInfo.getBlackBox());
        }catch (Exception e) {

        }
        map.put("dev_token", BaseApplication.devToken);
        String input ="";
        if(AppConfig.encryptEnabled) {
            input = AesUtils.encrypt(new Gson().toJson(map));
        }else {
            input = new Gson().toJson(map);
        }
        RetrofitHttpManager.post("https://api.example/login/wechat_submit").params("business_data", input).execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("code", "-1");
                map.put("msg", e.getMessage());
                Analytics.trackEvent("wechat_login", map);
                AppLogger.d(getLogTag(), "loginWithWeChat onError e=" +e.getMessage());
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AppLogger.d(getLogTag(), "loginWithWeChat onSuccess result=" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt gives 0 for a missing code, which falls into the failure branch below
                    // and posts LoginEvent(2).
                    int code = object.optInt("code");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("code", "" + code);
                    Analytics.trackEvent("wechat_login", map);
                    String msg = object.optString("message");

                    if (code == 1) {
                        JSONObject data = object.optJSONObject("data");
                        String yid = data.getString("yid");
                        // Unlike autoLogin, the yid is set and saved even when it matches the
                        // cached one.
                        setYid(yid);
                        setUserId(data.getString("user_id"));
                        setNickname(UserManager.this, data.getString("nickname"));

                        // NewUserTracker.onLogin runs only when the reply marks a new WeChat
                        // registration.
                        if (data.optBoolean("wechat_register")) {
                            NewUserTracker.onLogin();
                        }

                        UserManager.this.saveAccount(yid, getNickname(UserManager.this), getUserId());
                        Analytics.trackEvent("wechat_login_success", null);
                        ToastUtils2.show(BaseApplication.getContext(), "登录成功", Toast.LENGTH_SHORT);

                        notifyAccountChanged(true, false,true);

                        reloadUserInfo(UserManager.this);
                        EventBus.getDefault().post(new LoginEvent(1));
                        EventBus.getDefault().post(new PersonRefreshMessageEvent());
                    } else if (code != -6666){
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.show(ActivityStackUtils.getContext(), msg, Toast.LENGTH_SHORT);
                        }
                        EventBus.getDefault().post(new LoginEvent(2));
                    }else {
                        EventBus.getDefault().post(new LoginEvent(2));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //游客绑定微信
    public void bindTouristWeChat(String code) {
        Map<String, String> map = new HashMap<>();
        map.put("wechat_code", code);
        try {
            map.put("black_box", DeviceInfo.getBlackBox());
        } catch (Exception e) {

        }
        map.put("dev_token", BaseApplication.devToken);
        String input ="";
        if(AppConfig.encryptEnabled) {
            input = AesUtils.encrypt(new Gson().toJson(map));
        }else {
            input = new Gson().toJson(map);
        }

        RetrofitHttpManager.post("https://api.example/login/tourists_bind_wechat").params("business_data", input).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("code", "-1");
                map.put("msg", e.getMessage());
                Analytics.trackEvent("tourists_bind_wechat", map);
                AppLogger.d(getLogTag(), "loginWithWechatByTourists onError e=" +e.getMessage());
                ToastUtils2.show(ActivityStackUtils.getContext(), getContext(UserManager.this).getString(R.string.bind_wechat_network_error), Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AppLogger.d(getLogTag(), "loginWithWechatByTourists onSuccess result=" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("code", "" + code);
                    Analytics.trackEvent("tourists_bind_wechat", map);
                    String msg = object.optString("message");
                    // Reports the result with the user id held before this reply replaces it,
                    // which is still the tourist id at this point.
                    NewUserTracker.trackLoginResult(getUserId(), code);
                    // Codes 1 and 2 both read a flat "data" object and take the full success path:
                    // save, toast, reload, notify and LoginEvent(1).
                    if (code == 1 || code == 2) {
                        JSONObject datas = object.optJSONObject("data");
                        String yid = datas.getString("yid");
                        setYid(yid);
                        setUserId(datas.getString("user_id"));
                        setNickname(UserManager.this, datas.optString("nickname"));
                        setAvatarUrl(UserManager.this, datas.optString("headimgurl"));
                        UserManager.this.saveAccount(yid, getNickname(UserManager.this), getUserId());

                        Analytics.trackEvent("wechat_login_success", null);
                        ToastUtils2.show(ActivityStackUtils.getContext(), "登录成功", Toast.LENGTH_SHORT);
                        reloadUserInfo(UserManager.this);
                        notifyAccountChanged(true, false,true);
                        EventBus.getDefault().post(new LoginEvent(1));


                    } else if (code == 8888) {
                        AppLogger.d("loginWithWechatByTourists", "code ");
                        JSONObject data = object.optJSONObject("data");
                        JSONObject user = data.optJSONObject("user");
                        String yid = user.optString("yid");
                        setYid(yid);
                        setUserId(user.optString("_id"));
                        setNickname(UserManager.this, user.optString("nick_name"));
                        setAvatarUrl(UserManager.this, data.optString("headimgurl"));

                        UserManager.this.saveAccount(yid, getNickname(UserManager.this), getUserId());

                    }else if(code != -6666) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils2.show(ActivityStackUtils.getContext(), msg, Toast.LENGTH_SHORT);
                        }
                    }

                } catch (JSONException e) {
                    AppLogger.d("WxLogin OnFailed2", e.getMessage());
                }
            }
        });
    }



    /**
     * Returns the value it stored, so it can be used inside an expression.
     */
    public static int setLevel(int val) {
        level = val;
        return val;
    }

    /**
     * Channel 1 always tries; any other channel tries only before the first auto-login answer.
     * Example: after a successful login, tryAutoLogin(0) does nothing and tryAutoLogin(1) sends
     * again, still subject to loginInProgress.
     */
    public void tryAutoLogin(int channel ) {
        try {
            AppLogger.log("hasExcuAutoLoginMethod" + autoLoginDone);
            if (!autoLoginDone || channel == 1) {
                autoLogin(null);
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    /** 广播用户态变更 */
    public void notifyAccountChanged(boolean reset, boolean notifyInfo, boolean notifyMoney) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A listener that calls addAccountListener or removeAccountListener here only
                // queues another runnable, so the list does not change during this loop.
                synchronized (getAccountListeners(UserManager.this)) {
                    for (AccountListener l : getAccountListeners(UserManager.this)) {
                        if (l != null) {
                            if (reset) {
                                l.accountStateChange();
                            }
                            if (notifyInfo) {
                                l.updateAccountInfo();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Called once with true after updateUserInfo has applied a successful reply.
     */
    public interface UpdateCallback { void onResult(boolean ok); }

    /**
     * Compared against the server's "gender" string in syncAdUserInfo.
     */
    private static final String GENDER_MALE = "male";
    private static final String GENDER_FEMALE = "female";

    /**
     * Created with the main looper, so it can be built on any thread; every listener notice and
     * list change goes through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
    * 账户状态监听器
     */
    public interface AccountListener {
        void accountStateChange();    // 账户状态变化（登录/登出）
        void updateAccountInfo();     // 账户信息更新
        void addMoneyListener();      // 钱包变化
        void updatePublicMsg();       // 公共消息变化
    }

    /**
     * Runs only from the runnable that requestMoneyUpdate posts, so each addMoneyListener call
     * happens on the main thread.
     */
    private void notifyMoneyListeners() {
        synchronized (accountListeners) {
            for (AccountListener listener : accountListeners) {
                if (listener != null) {
                    listener.addMoneyListener();
                }
            }
        }
    }

    /**
     * Runs on the main thread through requestPublicMsgUpdate, with the same locking as the money
     * notice.
     */
    private void notifyPublicMsgListeners() {
        synchronized (accountListeners) {
            for (AccountListener listener : accountListeners) {
                if (listener != null) {
                    listener.updatePublicMsg();
                }
            }
        }
    }

    public void requestMoneyUpdate() {
        if (mainHandler != null) {
            mainHandler.post(this::notifyMoneyListeners);
        }
    }

    public void requestPublicMsgUpdate() {
        if (mainHandler != null) {
            mainHandler.post(this::notifyPublicMsgListeners);
        }
    }

    /**
     * The handler runs posts in order, so every money notice comes before any public-message
     * notice.
     */
    public void notifyAllListeners() {
        requestMoneyUpdate();
        requestPublicMsgUpdate();
    }

    /**
     * Queued rather than added at once: a notice posted before this call does not reach the new
     * listener. Adding the same listener twice makes it get every notice twice.
     */
    public void addAccountListener(AccountListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (getAccountListeners(UserManager.this)) {
                        getAccountListeners(UserManager.this).add(listener);
                    }
                }
            }
        });
    }

    /**
     * ArrayList.remove drops one occurrence, so a listener added twice needs two removals.
     */
    public void removeAccountListener(AccountListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    synchronized (getAccountListeners(UserManager.this)) {
                        getAccountListeners(UserManager.this).remove(listener);
                    }
                }
            }
        });
    }

    /**
     * Returns the live list, not a copy, so callers see and change the same instance.
     */
    public List<Activity> getActivities() {
        return activityStack;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * Stores val2 in level; recoSwitch itself is set only in updateUserInfo.
     */
    public static void setRecoSwitch(int val2) {
        level = val2;
    }

    public static String setExtraCashReward(UserManager um, String v) {
        return um.extraCashReward = v;
    }

    public static String setGender(UserManager um, String v) {
        return um.gender = v;
    }

    /**
     * Stored in the shared static field that syncAdUserInfo sends to the ad SDK and to Analytics.
     */
    public static String setCreateTime( String v) {
        return createTime = v;
    }

    public static String getNickname(UserManager um) {
        return um.nickname;
    }

    /**
     * Reads the same level field as getLevel.
     */
    public static int getUserLevel() {
        return level;
    }

    /** 工具类别 */
    public static void reloadUserInfo(UserManager um) { um.loadUserInfo(); }
    /**
     * Reads the shared level, which holds the last value from setLevel or setRecoSwitch.
     */
    public static int getLevel() {return level;
    }
}
