/*
 * Embeds a short-drama feed widget from the DP SDK and layers a watch-time cash reward over each
 * episode. The first visible onResume or setUserVisibleHint call runs initWidget, which puts the
 * widget's fragment into R.id.container and listens to its play, pause, continue, seek and page
 * events. Those callbacks update the shared episode fields (drama_id, current_order, timing
 * fields) and feed a ProgressTracker, whose onProgress runs redAnimProgress and setRedProgress
 * until finishRedStatus marks the reward claimable. A tap, or the next episode start, then calls
 * getRed, which leads to getRedOnly or lookAd. Server calls post a business_data JSON
 * (AES-encrypted when AppConfig.encryptEnabled is set), and an EventBus LottieRedMessageEvent with
 * code 6 plays the cash-fly animation.
 */
package com.dalnora.pack.fragment.dphome;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPDramaDetailConfig;
import com.bytedance.sdk.dp.DPPageState;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.dalnora.pack.base.BaseFragment;
import com.dalnora.pack.fragment.dphome.entry.DPTheaterBean;
import com.dalnora.pack.fragment.dphome.entry.DPTheaterDetailsBean;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.BubbleBalanceUtils;
import com.dalnora.pack.utils.CashAnimUtils;
import com.dalnora.pack.utils.MoneyFormatter;
import com.dalnora.pack.video.entity.RedData;
import com.dalnora.pack.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualedor.kjdr.R;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.login.UserManager;

import app.dialogs.DialogHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.ActivityStackUtils;
import common.AppLogger;
import common.ToastUtils2;

import analytics.Analytics;

import ads.AdManager;

import config.AppConfig;

import com.gyf.immersionbar.ImmersionBar;

import progress.ProgressListener;
import progress.ProgressTracker;

import popup.PopupManager;

public class DPHomeFragment extends BaseFragment {

    /**
     * Log tag used by every log call in this fragment.
     */
    public static String TAG = "DPHomeFragmentTAG";

    private View rootView;
    /**
     * Created once by initWidget and null until then; onSeek and onDestroy call into it.
     */
    private IDPWidget idpWidget;
    /**
     * The widget's fragment, added through the activity's fragment manager rather than as a child.
     * This fragment therefore calls its setUserVisibleHint, onPause and onResume directly to stop
     * playback behind dialogs and ads and to restart it afterwards.
     */
    private Fragment mFragment;
    private TextView title;
    private TextView title_num;
    private TextView title_content;
    private TextView cash_count_tv;
    private TextView red_count_tv;
    private RelativeLayout bottom_rl;
    private Button detailButton;
    private ImageView next_video;
    private DPDrama drama;
    private long playEndTime = 0;
    /**
     * Set when requestData finds the current episode missing from the unlock list. The next
     * onDPVideoPlay on the adjacent page shows the "watch a full episode" hint once and clears it.
     */
    private boolean noGetRed = false;
    private int video_level_cash = 100;
    private int allTime = 0;

    private LottieAnimationView red_get;

    /**
     * onDPVideoPlay sets state to STATE_PLAYING and onDPVideoPause sets it to STATE_PAUSE.
     * redAnimProgress awards milestone bonuses only while state equals STATE_PLAYING.
     */
    public final static int STATE_PLAYING = 5;//播放中
    public final static int STATE_PAUSE = 6;//暂停
    public int state = 1;//播放暂停状态
    /**
     * One-shot flags for the five milestone bonuses in redAnimProgress. resetData sets them back
     * to 0 for each new episode.
     */
    public int red1 = 0;
    public int red2 = 0;
    public int red3 = 0;
    public int red4 = 0;
    public int red5 = 0;
    /**
     * Filled from the SDK map in onDPVideoPlay. Reports and addVideoToHistory use it, and
     * setUserVisibleHint passes it to requestData, where it is still "" before the first play.
     */
    public String drama_id = "";
    public String titleStr = "";

    private TitleView titleViewTop;
    private View bar_view;

    /**
     * Set by finishRedStatus once the watch threshold is met. While true, the accumulation
     * animation is skipped, pause and continue replay the red_get animation, and a tap on
     * red_view_rl claims the reward. The next onDPVideoPlay also claims it automatically through
     * getRed and then clears the flag.
     */
    private boolean isCanGetRed = false;//是否显示领取红包界面
    /**
     * Snapshot of count taken in finishRedStatus, passed to the reward dialog as the amount to
     * show.
     */
    private int maxMoney = 0;

    /**
     * Drama id captured in finishRedStatus. getRed sends this id rather than drama_id because an
     * automatic claim runs from onDPVideoPlay for the previous episode.
     */
    public String lastDramaId = "";//最后一次领取红包的SkitId

    /**
     * Views of the reward toast that onMessageEvent fills and animates when a cash reward arrives.
     */
    private LinearLayout rewardCashToast;
    private LinearLayout rewardToastView;
    private RelativeLayout rewardCashRl;
    private RelativeLayout rlCashAnim;
    private ImageView ivCashIcon;
    private TextView rewardCashToastTitle;
    private TextView tvToastCash;

    /**
     * Wall-clock time of the last onDPVideoPlay, 0 before any play. onDPPageChange sends the end
     * report only when it is non-zero, and the report's play_time is the current time minus this
     * value.
     */
    private long playStartTimeReport = 0L;

    /**
     * Records an episode play on the server. The body holds skit_id, count, an optional video_info
     * map, is_home_page and is_record. onDPVideoPlay passes is_record 0 with the SDK's play map;
     * getRed passes 1 with no map after a big-reward response. The response is parsed and logged,
     * but nothing else happens with it.
     */
    public void addVideoToHistory(String skit_id, int count, Map<String, Object> params, int is_record) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("skit_id", skit_id);
        requestData.put("count", count);
        // video_info is left out of the body entirely when params is null, as in getRed's call.
        if (params != null) {
            requestData.put("video_info", params);
        }
        requestData.put("is_home_page", true);
        requestData.put("is_record", is_record);
        String json = new Gson().toJson(requestData);
        String business_data;
        // The same encryptEnabled switch appears in getRed and requestData: the JSON is sent
        // either encrypted by AesUtils or as is, always under the business_data key.
        if (AppConfig.encryptEnabled) {
            business_data = AesUtils.encrypt(json);
        } else {
            business_data = json;
        }
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/play_video").params("business_data", business_data);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.logDebug("addVideoToHistory=onError=", e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                AppLogger.logDebug("addVideoToHistory=onSuccess", s);
                if (s != null) {
                    Type type = new TypeToken<DPTheaterBean>() {
                    }.getType();
                    DPTheaterBean detailsBean = GsonUtils.fromJson(s, type);
                    int code = detailsBean.getCode();
                }
            }
        });
    }

    /**
     * Claims the watch reward for lastDramaId and the given episode count. If the response has
     * code 1, it refreshes the user info and pauses the embedded player. If the response also
     * carries show_big_red_info.only_level_cash, a reward dialog follows; otherwise the player
     * resumes. Any exception in the handler is swallowed, and other codes do nothing.
     */
    public void getRed(int current_order) {
        AppLogger.logDebug(TAG, "requestConfig=getRed drama_id " + lastDramaId);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("skit_id", lastDramaId + "");
        hashMap.put("count", current_order);
        String json = new Gson().toJson(hashMap);
        String business_data;
        if (AppConfig.encryptEnabled) {
            business_data = AesUtils.encrypt(json);
        } else {
            business_data = json;
        }
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/win_reward").params("business_data", business_data);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                AppLogger.logDebug("task", "task rewardCoin=" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        // updateUserInfo(null) refreshes the account data so the balance shown
                        // elsewhere follows the reward.
                        UserManager.getInstance().updateUserInfo(null);
                        RedData redData = GsonUtils.getGson().fromJson(s, RedData.class);
                        // Pauses the player before the dialog opens so the feed does not keep
                        // playing behind it. The continuation paths in getRedOnly and lookAd
                        // resume it.
                        if (mFragment != null) {
                            mFragment.setUserVisibleHint(false);
                            mFragment.onPause();
                        }
                        if (redData != null && redData.getData().getShow_big_red_info() != null && redData.getData().getShow_big_red_info().getOnly_level_cash() != null) {
                            // drama_id and current_order are read when the response arrives. After
                            // an automatic claim from onDPVideoPlay they already hold the episode
                            // that has just started.
                            addVideoToHistory(drama_id, DPHomeFragment.this.current_order, null, 1);
                            // Cleared here so later pause and continue callbacks stop replaying
                            // the claim animation for this reward.
                            isCanGetRed = false;
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("video_id", drama_id + "");
                            hashMap.put("video_name", titleStr);
                            hashMap.put("play_count", DPHomeFragment.this.current_order + "");
                            hashMap.put("page_id", "p_video_find");
                            Analytics.report("b_play_red_report", hashMap);
                            // Confirm takes the cash directly through getRedOnly, unless the
                            // response demands a forced video, in which case the "force_round" ad
                            // plays. Cancel plays the "big_red" ad. maxMoney is the count snapshot
                            // from finishRedStatus.
                            DialogHelper.showRedRewardDialog(getActivity(), redData, maxMoney, new DialogHelper.ActionCallback() {
                                @Override
                                public void onConfirm() {
                                    if (redData != null && redData.getData().isShow_force_video()) {
                                        lookAd("force_round");
                                    } else {
                                        HashMap<String, Object> paramsOnly = new HashMap<>();
                                        paramsOnly.put("page_id", "p_video_find");
                                        Analytics.report("b_play_only_to_get_red", paramsOnly);
                                        getRedOnly(redData);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    HashMap<String, Object> paramsOnlyAd = new HashMap<>();
                                    paramsOnlyAd.put("page_id", "p_video_find");
                                    Analytics.report("b_play_ad_to_get_red", paramsOnlyAd);
                                    lookAd("big_red");
                                }
                            });
                        } else {
                            if (mFragment != null) {
                                mFragment.setUserVisibleHint(true);
                                mFragment.onResume();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
                // Shows the red panel again after a network failure so the user can tap to retry.
                // The tap handler hid it before calling this method.
                red_view_rl.setVisibility(View.VISIBLE);
                ToastUtils2.show(ActivityStackUtils.getCurrentContext(), "网络异常，领取失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Submits the claim with no body parameters once the user picks the direct option in the
     * reward dialog. If the response has code 1 and the guide flag is set, MessageEvent 19 is
     * posted. Unless a forced video is required, the player resumes and LottieRedMessageEvent 6
     * carries cash_reward to onMessageEvent for the cash-fly animation.
     */
    public void getRedOnly(RedData redData) {
        RetrofitHttpManager.post("http://api.example/video/win_submit").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (code == 1) {
                        boolean guide = data.optBoolean("guide");
                        double cash_balance = data.optDouble("cash_balance");//总现金
                        double cash_reward = data.optDouble("cash_reward");//红包总现金
                        UserManager.getInstance().updateUserInfo(null);
                        if (guide) {
                            EventBus.getDefault().post(new MessageEvent(19));
                        }
                        if (redData != null && redData.getData().isShow_force_video()) {
                            lookAd("force_round");
                        } else {
                            if (mFragment != null) {
                                mFragment.setUserVisibleHint(true);
                                mFragment.onResume();
                            }
                            EventBus.getDefault().post(new LottieRedMessageEvent(6, cash_reward));
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(ApiException e) {
                // The player resumes on failure too, so it is not left paused after the dialog
                // closes.
                if (mFragment != null) {
                    mFragment.setUserVisibleHint(true);
                    mFragment.onResume();
                }
                ToastUtils2.show(ActivityStackUtils.getCurrentContext(), "网络异常，领取失败，请稍后重试", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches the drama's reward status and updates the red panel. On code 1 it shows the
     * remaining red_count as HTML text. The panel is hidden when current_order is in the unlock
     * list. Otherwise, only when AppConfig.reviewMode is 0, it is shown, the accumulated count is
     * reset and noGetRed is set. Parse errors are swallowed, leaving the panel as it was.
     */
    private void requestData(String skit_id) {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("skit_id", skit_id);
        String json = new Gson().toJson(requestData);
        String business_data;
        if (AppConfig.encryptEnabled) {
            business_data = AesUtils.encrypt(json);
        } else {
            business_data = json;
        }
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/video").params("business_data", business_data);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if (s != null) {
                    // The same response is read twice: Gson supplies the typed unlock list and
                    // JSONObject supplies red_count. A missing data or res_data object throws
                    // inside the try and skips the panel update.
                    Type type = new TypeToken<DPTheaterDetailsBean>() {
                    }.getType();
                    DPTheaterDetailsBean detailsBean = GsonUtils.fromJson(s, type);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        int code = jsonObject.optInt("code");
                        if (code == 1) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            JSONObject res_data = data.optJSONObject("res_data");
                            String red_count = res_data.optString("red_count");
                            //设置红包视图
                            red_count_tv.setText(Html.fromHtml("本剧还有<font color = '#FF2E16'>" + red_count + "个红包</font>待领取"));
                            // current_order is boxed to Integer for contains, so it matches only
                            // if the list holds Integer values equal to the episode index.
                            if (detailsBean.getData().getRes_data().getUnlock_list().contains(current_order)) {
                                red_view_rl.setVisibility(View.GONE);
                                noGetRed = false;
                            } else if (AppConfig.reviewMode == 0) {
                                red_view_rl.setVisibility(View.VISIBLE);
                                // This is the only place count, bottomCount and progressCount
                                // return to 0. resetData leaves them alone, so the displayed total
                                // can carry across episodes that skip this branch.
                                count = 0;
                                bottomCount = 0;
                                progressCount = 0;
                                noGetRed = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    /**
     * Drives seek_bar from the duration set in onDPVideoPlay. The widget's pause, continue and
     * seek callbacks pause, resume and move it, and its onProgress callback runs the reward logic.
     */
    private ProgressTracker progressUtils;
    private RelativeLayout red_view_rl;
    private TextView red_tv_cash;
    private TextView red_tv_cash_big;
    /**
     * Displayed reward, progressCount + bottomCount capped at 100.
     */
    private int count = 0;
    /**
     * Sum of the milestone bonuses folded in from progressCash.
     */
    private int bottomCount = 0;
    /**
     * One point per progress call, stopping at 50.
     */
    private int progressCount = 0;
    /**
     * Pending milestone bonus of 10 set by redAnimProgress and moved into bottomCount on the next
     * playAddAnim.
     */
    private int progressCash = 0;
    private SeekBar seek_bar;
    /**
     * Total paused milliseconds for the current episode, added up in onDPVideoContinue and
     * subtracted when computing playCurTime.
     */
    private long playPauseTime = 0;
    private long playPauseCurrentTime = 0;
    /**
     * Last playCurTime seen while progress was below 75%. It is the starting point for filling the
     * rest of the ring in setRedProgress.
     */
    private long playTimeBefore75 = 0;

    private int red_count = 0;
    /**
     * Wall-clock start of the current episode. playCurTime = now - playStartTime - playPauseTime
     * gives the actual watch time, not the video position.
     */
    private long playStartTime = 0;
    private long playCurTime = 0;
    /**
     * Ring fill level in Drawable level units, 0 to 10000.
     */
    private long redProgressCur = 0;
    private View red_progress;

    /**
     * Switches from the claim animation to the progress ring and counts one tick of reward.
     */
    private void playAniming(long currentDuration, long totalDuration) {
        red_get.setVisibility(View.INVISIBLE);
        red_progress.setVisibility(View.VISIBLE);
        playAddAnim(currentDuration, totalDuration);
    }

    /**
     * Page positions from onDPPageChange. onDPVideoPlay compares them to detect a move of exactly
     * one page forward.
     */
    private int mLastIndex = -1;
    private int mCurIndex = -1;

    /**
     * Counts one tick: progressCount rises to at most 50, and a pending bonus moves into
     * bottomCount in place of the "+1" text. For example, after 30 ticks and two milestones,
     * progressCount is 30, bottomCount 20 and count 50. On the 50th tick progressCount reaches 50
     * and no "+1" appears. A zero position returns before any counting.
     */
    private void playAddAnim(long currentDuration, long totalDuration) {
        red_get.setVisibility(View.INVISIBLE);
        if (currentDuration == 0) {
            return;
        } else {
            count = 0;
            if (progressCount < 50) {
                progressCount += 1;
            }
            if (progressCash > 0) {
                bottomCount += progressCash;
                progressCash = 0;
            } else if (progressCount < 50) {
                setTextAnim(1, red_tv_cash);
            }
            count = progressCount + bottomCount;
            // The cap applies because bottomCount keeps growing across episodes until requestData
            // resets it.
            if (count > 100) {
                count = 100;
            }
            cash_count_tv.setText(count + "");
        }
    }

    /**
     * Awards up to five +10 bonuses per episode while playing. time is in milliseconds after
     * onProgress scales it, so time / 1000 == 5 matches any value from 5000 to 5999. The other
     * four use progress windows of 20–22, 34–36, 54–56 and 74–76 percent. Each fires only if a
     * progress call lands inside its window, and its red flag stops it from repeating.
     */
    private void redAnimProgress(long time, long playProgress) {
        if (state == STATE_PLAYING && time / 1000 == 5 && red1 == 0) {//5秒
            setTextAnim(10, red_tv_cash_big);
            red1 = 1;
            // A second milestone firing before the next playAddAnim overwrites this value instead
            // of adding to it.
            progressCash = 10;
        }
        if (state == STATE_PLAYING && playProgress >= 20 && playProgress < 23 && red2 == 0) {
            setTextAnim(10, red_tv_cash_big);
            red2 = 1;
            progressCash = 10;
        }
        if (state == STATE_PLAYING && playProgress >= 34 && playProgress < 37 && red3 == 0) {
            setTextAnim(10, red_tv_cash_big);
            red3 = 1;
            progressCash = 10;
        }
        if (state == STATE_PLAYING && playProgress >= 54 && playProgress < 57 && red4 == 0) {
            setTextAnim(10, red_tv_cash_big);
            red4 = 1;
            progressCash = 10;
        }
        if (state == STATE_PLAYING && playProgress >= 74 && playProgress < 77 && red5 == 0) {
            setTextAnim(10, red_tv_cash_big);
            red5 = 1;
            progressCash = 10;
        }
    }

    /**
     * Shows "+N元" and slides it up from 150 px below over one second, then hides it. Only amounts
     * from 1 to 10 do anything; any other value returns without showing text.
     */
    private void setTextAnim(int money, TextView tv_cash) {//文字上升动画
        if (money > 0 && money < 11) {
            tv_cash.setText("+" + money + "元");
            tv_cash.setVisibility(View.VISIBLE);
            Animation animation = new TranslateAnimation(0, 0, 150, 0);
            animation.setDuration(1000);
            tv_cash.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tv_cash.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * 1 after onDPVideoCompletion and reset to 0 on each play. It is sent as isPlayCompletion in
     * the end-of-episode report.
     */
    private int isPlayCompletion = 0;

    /**
     * Builds the draw feed widget and embeds its fragment. If the SDK factory is null it returns
     * early and leaves idpWidget null. The drama detail config sets freeSet and lockSet to -1. The
     * listener below is where all playback state enters this fragment.
     */
    public void initWidget() {
        DPDramaDetailConfig dramaDetailConfig = DPDramaDetailConfig.obtain("common");
        dramaDetailConfig.freeSet = -1;
        dramaDetailConfig.lockSet = -1;
        if (DPSdk.factory() == null) {
            return;
        }
        idpWidget = DPSdk.factory().createDraw(
                DPWidgetDrawParams.obtain()
                        .adOffset(100)
                        .drawContentType(4)
                        .drawChannelType(1)
                        .hideClose(true, null)
                        .hideChannelName(true)
                        .enableRefresh(true)
                        .hideDramaInfo(true)
                        .hideDramaEnter(true)
                        .hideFollow(false)
                        .dramaDetailConfig(dramaDetailConfig)
                        .listener(new IDPDrawListener() {
                            @Override
                            public void onDPPageChange(int position, @Nullable Map<String, Object> map) {
                                // Stores the new position for onDPVideoPlay's one-page-forward
                                // check. It then reports the episode just left, using drama_id and
                                // current_order from the last play, the title from this callback's
                                // map, and the time since playStartTimeReport.
                                super.onDPPageChange(position, map);
                                AppLogger.logInfo(TAG, position + " onDPPageChange = " + GsonUtils.toJson(map));//页面切换
                                mCurIndex = position;
                                if (playStartTimeReport > 0) {
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("video_id", drama_id + "");//剧id
                                    params.put("video_name", String.valueOf(map.get("title")));//剧名称
                                    params.put("play_count", current_order + "");//第几集
                                    params.put("isPlayCompletion", isPlayCompletion + "");//是否播放完成
                                    params.put("play_time", (System.currentTimeMillis() - playStartTimeReport) + "");//播放耗时
                                    params.put("page_id", "p_video_find");
                                    Analytics.report("b_play_end_report", params);
                                }
                            }

                            @Override
                            public void onDPRefreshFinish() {
                                super.onDPRefreshFinish();
                                AppLogger.logInfo(TAG, "onDPRefreshFinish");
                            }

                            @Override
                            public void onDPPageStateChanged(@Nullable DPPageState dpPageState) {
                                // Sends b_play_end_report_find with the current drama_id on every
                                // page state change, whatever the state.
                                super.onDPPageStateChanged(dpPageState);
                                AppLogger.logInfo(TAG, "onDPPageStateChanged = " + GsonUtils.toJson(dpPageState));//页面状态
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("video_id", drama_id + "");//剧id
                                Analytics.report("b_play_end_report_find", params);
                            }

                            @Override
                            public void onDPClose() {
                                super.onDPClose();
                                AppLogger.logInfo(TAG, "onDPClose");
                            }

                            @Override
                            public void onDPListDataChange(@Nullable Map<String, Object> extraMap) {
                                // Joins the JSON of every extra value into one string for logging
                                // only.
                                super.onDPListDataChange(extraMap);
                                String s = "";
                                Collection<Object> objects = extraMap.values();
                                for (Object o : objects
                                ) {
                                    String s1 = GsonUtils.toJson(o);
                                    s += s1;
                                }
                                AppLogger.logInfo(TAG, "onDPListDataChange = " + s);//短剧列表数据变化
                            }

                            @Override
                            public void onDPSeekTo(int index, long seekDuration) {
                                super.onDPSeekTo(index, seekDuration);
                                // Keeps the tracker's seek bar in line when the seek comes from
                                // the widget.
                                progressUtils.seekTo(seekDuration);
                            }

                            @Override
                            public void onDPVideoCompletion(@Nullable Map<String, Object> map) {
                                super.onDPVideoCompletion(map);
                                AppLogger.logInfo(TAG, "onDPVideoCompletion = " + GsonUtils.toJson(map));//视频播放完成
                                isPlayCompletion = 1;
                            }

                            @Override
                            public void onDPVideoOver(@Nullable Map<String, Object> map) {
                                super.onDPVideoOver(map);
                                AppLogger.logInfo(TAG, "onDPVideoOver = " + GsonUtils.toJson(map));//视频播放结束
                                playEndTime = System.currentTimeMillis();
                            }

                            @Override
                            public void onDPVideoPlay(@Nullable Map<String, Object> map) {
                                // Order matters here. A pending claim from the previous episode
                                // runs first, while current_order still holds that episode's
                                // index. Only then are the episode fields, panel, tracker duration
                                // and history updated, and resetData clears the reward state for
                                // the new episode.
                                super.onDPVideoPlay(map);
                                state = STATE_PLAYING;
                                AppLogger.logInfo(TAG, mCurIndex + " >>> " + mLastIndex + "onDPVideoPlay = " + GsonUtils.toJson(map));//视频开始播放
                                if (isCanGetRed) {
                                    getRed(current_order);
                                    isCanGetRed = false;
                                } else if (noGetRed) {
                                    // The hint appears only after a move of exactly one page
                                    // forward, e.g. from position 3 to 4, and only once per
                                    // noGetRed.
                                    if (mLastIndex + 1 == mCurIndex) {
                                        noGetRed = false;
                                        DialogHelper.showToast("", "完整观看一集<br>可领取大额红包奖励", 0);
                                    }
                                }
                                mLastIndex = mCurIndex;
                                isPlayCompletion = 0;
                                playStartTime = System.currentTimeMillis();
                                playStartTimeReport = System.currentTimeMillis();
                                drama_id = String.valueOf(map.get("drama_id"));
                                titleStr = String.valueOf(map.get("title"));
                                // The cast assumes the SDK stores index as an Integer.
                                current_order = (int) map.get("index");
                                requestData(String.valueOf(map.get("drama_id")));
                                title.setText(String.valueOf(map.get("title")));//剧名称
                                title_num.setText("第" + map.get("index") + "集");//第几集
                                title_content.setText(String.valueOf(map.get("desc")));//描述
                                bottom_rl.setVisibility(View.VISIBLE);

                                drama_id = String.valueOf(map.get("drama_id"));//获取当前播放的短剧id
                                // The duration is passed to the tracker through its string form,
                                // so a missing key ("null") fails to parse.
                                progressUtils.setDuration(Long.parseLong(map.get("video_duration") + ""));
                                int index;
                                try {
                                    // A non-numeric index is logged and rethrown as a
                                    // RuntimeException rather than skipped.
                                    if (map.size() > 0) {
                                        index = Integer.parseInt(String.valueOf(map.get("index")));//获取当前播放的索引
                                        addVideoToHistory(String.valueOf(map.get("drama_id")), index, map, 0);
                                    }
                                } catch (NumberFormatException e) {
                                    AppLogger.logInfo(TAG, "onDPVideoPlay 保存历史时出错");
                                    throw new RuntimeException(e);
                                }
                                // The listener is rebound on each play so the button opens the
                                // drama that is currently playing.
                                next_video.setOnClickListener(v -> {
                                    Analytics.report("b_next_video", null);
                                    //跳转到短剧播放界面
                                    DPPlayVideoActivity.startAction(getActivity(), String.valueOf(map.get("drama_id")));
                                });
                                resetData();
                                //上报视频播放
                                HashMap<String, Object> paramsReport = new HashMap<>();
                                paramsReport.put("video_id", drama_id + "");//剧id
                                paramsReport.put("video_name", String.valueOf(map.get("title")));//剧名称
                                paramsReport.put("play_count", current_order + "");//第几集
                                paramsReport.put("page_id", "p_video_find");
                                Analytics.report("b_play_report", paramsReport);
                            }

                            @Override
                            public void onDPVideoPause(@Nullable Map<String, Object> map) {
                                super.onDPVideoPause(map);
                                // Records when the pause began so onDPVideoContinue can remove the
                                // paused span from the watch time.
                                state = STATE_PAUSE;
                                progressUtils.pause();
                                playPauseCurrentTime = System.currentTimeMillis();
                                if (isCanGetRed) {
                                    // If the reward is already claimable, the claim animation
                                    // replays. Lottie's repeat count of 1 plays it twice.
                                    red_get.setImageAssetsFolder("red_get/images");
                                    red_get.setAnimation("red_get/data.json");
                                    red_get.setRepeatCount(1);
                                    red_get.playAnimation();
                                }
                                AppLogger.logInfo(TAG, "onDPVideoPause = " + GsonUtils.toJson(map));//视频播放暂停
                            }

                            @Override
                            public void onDPVideoContinue(@Nullable Map<String, Object> map) {
                                super.onDPVideoContinue(map);
                                progressUtils.resume();
                                // Adds the paused span to the total. A pause at 10000 ms and a
                                // continue at 13000 ms add 3000 ms, so playCurTime leaves those 3
                                // seconds out.
                                if (playPauseCurrentTime != 0) {
                                    playPauseTime += System.currentTimeMillis() - playPauseCurrentTime;
                                    AppLogger.logTrace("sssssssss onDPVideoContinue " + playPauseTime);
                                }
                                if (isCanGetRed) {
                                    red_get.setImageAssetsFolder("red_get/images");
                                    red_get.setAnimation("red_get/data.json");
                                    red_get.setRepeatCount(1);
                                    red_get.playAnimation();
                                }

                                AppLogger.logInfo(TAG, isCanGetRed + "onDPVideoContinue = " + GsonUtils.toJson(map));//视频播放继续
                            }
                        })
        );
        // The fragment reference is kept for the manual lifecycle forwarding elsewhere in this
        // class.
        mFragment = idpWidget.getFragment();
        // commitAllowingStateLoss lets the transaction go through even if the activity has already
        // saved its state.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, idpWidget.getFragment()).commitAllowingStateLoss();
    }

    // maxProgress: 领取红包所需的播放时长（毫秒）；position: 播放进度百分比
    private void setRedProgress(int maxProgress, int position, long currentMs, long totalTime) {
        // Below 75% the ring tracks watch time against the time at the 75% mark. For example,
        // totalTime 60000 and playCurTime 22500 give 10000*22500*100/(60000*75) = 5000, a half
        // ring. The products are computed in long, so large values do not overflow before the
        // division.
        if (position > 0) {
            if (position < 75) {
                redProgressCur = (int) (10000 * this.playCurTime * 100 / (totalTime * 75));
                playTimeBefore75 = this.playCurTime;
            } else if (position >= 75) {
                if (this.playCurTime < maxProgress) {
                    try {
                        // From 75% on, the remaining fill runs from playTimeBefore75 to
                        // maxProgress. For example, with the ring at 9000, playTimeBefore75 15000
                        // and playCurTime 17500, the level is 9000 + 2500*1000/5000 = 9500. An
                        // ArithmeticException fills the ring.
                        redProgressCur = (int) (redProgressCur + (this.playCurTime - playTimeBefore75) * (10000 - redProgressCur) / (maxProgress - playTimeBefore75));
                    } catch (Exception e) {
                        redProgressCur = 10000;
                    }
                } else {
                    redProgressCur = 10000;
                }
            } else {
                redProgressCur = 10000;
            }
            red_progress.getBackground().setLevel((int) redProgressCur);
        }
        // Videos at least as long as maxProgress need 20 s of actual watch time, 20 s of position
        // and more than 75% progress. Shorter ones need only more than 75%, e.g. 12000 of 15000 ms
        // is 80%. The !isAnimating check keeps the Lottie from restarting mid-play. Once it ends,
        // a later tick past the threshold calls finishRedStatus again.
        if (totalTime >= maxProgress) {
            if (this.playCurTime >= maxProgress && currentMs >= maxProgress && (100 * currentMs / totalTime) > 75 && !red_get.isAnimating()) {//红包领取
                finishRedStatus();
            } else {//这里需要展示累加动画
                if (!isCanGetRed) {
                    playAniming(currentMs, totalTime);
                }
            }
        } else {
            if ((100 * currentMs / totalTime) > 75 && !red_get.isAnimating()) {//红包领取
                finishRedStatus();
            } else {//这里需要展示累加动画
                if (!isCanGetRed) {
                    playAniming(currentMs, totalTime);
                }
            }
        }
    }

    /**
     * Freezes the reward amount and the drama id for the coming claim, shows the claim animation
     * and opens the claim paths in the tap handler and onDPVideoPlay.
     */
    private void finishRedStatus() {
        red_progress.setVisibility(View.GONE);
        maxMoney = count;
        lastDramaId = drama_id;
        cash_count_tv.setText(count + "");

        red_get.setVisibility(View.VISIBLE);
        red_get.setImageAssetsFolder("red_get/images");
        red_get.setAnimation("red_get/data.json");
        red_get.setRepeatCount(1);
        red_get.playAnimation();

        isCanGetRed = true;
    }

    /**
     * Per-episode reset run from onDPVideoPlay. It clears the ring, the timing fields, the pending
     * bonus, the claim flag and the milestone flags. count, bottomCount and progressCount stay as
     * they are, so the text shows "0" while the stored count is unchanged.
     */
    private void resetData() {
        red_get.setVisibility(View.GONE);
        red_progress.setVisibility(View.VISIBLE);
        red_progress.getBackground().setLevel(0);
        cash_count_tv.setText("0");
        playTimeBefore75 = 0;
        playPauseCurrentTime = playPauseTime = redProgressCur = playCurTime = progressCash = 0;//重置播放累计时间
        isCanGetRed = false;
        red1 = red2 = red3 = red4 = red5 = 0;
    }

    /**
     * Episode index from the SDK's index key, 1 before the first play.
     */
    private int current_order = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the views and hides the red panel until requestData decides whether to show it.
        // When AppConfig.reviewMode is 1, the title bar and the status bar spacer are hidden too.
        // Registers for EventBus here; onDestroyView unregisters.
        rootView = inflater.inflate(R.layout.fragment_dphome, container, false);

        detailButton = rootView.findViewById(R.id.button_dp_home_detail);
        next_video = rootView.findViewById(R.id.next_video);
        // These ids come from other libraries' R classes; the merged app resources resolve them.
        title = rootView.findViewById(com.kwad.sdk.R.id.title);
        title_num = rootView.findViewById(R.id.title_num);
        title_content = rootView.findViewById(R.id.title_content);
        red_count_tv = rootView.findViewById(R.id.red_count_tv);
        bottom_rl = rootView.findViewById(R.id.bottom_rl);
        rewardCashToast = rootView.findViewById(R.id.reward_cash_toast);
        rewardToastView = rootView.findViewById(R.id.reward_toast_view);
        rewardCashRl = rootView.findViewById(R.id.rl_reward_cash);
        rlCashAnim = rootView.findViewById(R.id.rl_cash_anim);
        ivCashIcon = rootView.findViewById(R.id.iv_cash_icon);
        rewardCashToastTitle = rootView.findViewById(R.id.reward_cash_toast_title);
        tvToastCash = rootView.findViewById(R.id.tv_toast_cash);
        titleViewTop = rootView.findViewById(R.id.titleView);
        red_tv_cash = rootView.findViewById(R.id.redTvCash);
        red_get = rootView.findViewById(R.id.red_get);
        cash_count_tv = rootView.findViewById(R.id.cash_count_tv);
        red_view_rl = rootView.findViewById(R.id.red_view_rl);
        seek_bar = rootView.findViewById(com.liquid.union.sdk.R.id.seek_bar);
        red_progress = rootView.findViewById(R.id.red_progress);
        red_tv_cash_big = rootView.findViewById(R.id.redTvCashBig);
        bar_view = rootView.findViewById(R.id.view_bar);

        red_view_rl.setVisibility(View.GONE);
        titleViewTop.setFromPage("b_click_find");

        if (AppConfig.reviewMode == 1) {
            red_view_rl.setVisibility(View.GONE);
        }
        if (AppConfig.reviewMode == 1) {
            titleViewTop.setVisibility(View.GONE);
            (rootView.findViewById(R.id.view_bar)).setVisibility(View.GONE);
        } else {
            (rootView.findViewById(R.id.view_bar)).setVisibility(View.VISIBLE);
            titleViewTop.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        progressUtils = new ProgressTracker(this.seek_bar, new ProgressListener() {
            @Override
            public void onProgress(int position, long currentPosition, long totalTime) {
                // Runs only when AppConfig.reviewMode is not 1. Position and total are multiplied
                // by 1000 before use, and watch time is recomputed on each call. Milestones run
                // before the ring, so a bonus set on this call is counted in the same tick's
                // playAddAnim.
                if (AppConfig.reviewMode != 1) {
                    currentPosition = currentPosition * 1000;
                    totalTime = totalTime * 1000;
                    DPHomeFragment.this.playCurTime = System.currentTimeMillis() - playStartTime - playPauseTime;
                    redAnimProgress(currentPosition, position);
                    setRedProgress(20000, position, currentPosition, totalTime);
                }
            }

            @Override
            public void onDurationChanged(long totalTime) {
            }

            @Override
            public void onSeek(int targetTime) {
                // Sends a seek made on the local seek bar to the widget's player.
                idpWidget.seekTo(targetTime);
            }

            @Override
            public void onDetached() {
            }
        });
        red_view_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.logInfo(TAG, "onDPVideoPlay isCanGetRed= " + isCanGetRed);
                // Before the threshold is met a tap only shows a hint. After it, the panel hides
                // and getRed claims, and getRed's error path shows the panel again.
                if (!isCanGetRed) {
                    //给点提示
                    Toast.makeText(getContext(), "观看精彩内容即可领取大额红包", Toast.LENGTH_SHORT).show();
                } else {
                    //领取红包
                    red_view_rl.setVisibility(View.GONE);
                    noGetRed = false;
                    getRed(current_order);
                }
            }
        });
        com.blankj.utilcode.util.BarUtils.addMarginTopEqualStatusBarHeight(titleViewTop);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds the status bar to bar_view with light text.
        ImmersionBar statusBarHelper = ImmersionBar.with(this).statusBarView(bar_view).statusBarDarkFont(false);
        statusBarHelper.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mFragment != null) {
            mFragment.onDestroy();
            idpWidget.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LottieRedMessageEvent lottieRedMessageEvent) {
        if (AppConfig.reviewMode == 1) {
            return;
        }
        AppLogger.logDebug(TAG, ">>>>>>onMessageEvent event.messageCode " + lottieRedMessageEvent.messageCode);
        switch (lottieRedMessageEvent.messageCode) {
            case 6:
                CashAnimUtils.playCashAnim(getContext(), ivCashIcon, rlCashAnim, 1, true, 1);
                rewardCashToastTitle.setText("看剧奖励");
                tvToastCash.setText("+" + MoneyFormatter.format(lottieRedMessageEvent.cash, true));
                rewardCashRl.setVisibility(View.VISIBLE);
                CashAnimUtils.playCashFly(getContext(), rlCashAnim, null, titleViewTop.binding.cashImg, null, rewardCashToast, titleViewTop.binding.titleLeftRl, 1, 0, true, null);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.logDebug(TAG, "生命周期=onPause");
        // The embedded player is paused only while this fragment is marked visible, so a hidden
        // tab is not paused a second time.
        if (mFragment != null && getUserVisibleHint()) {
            mFragment.setUserVisibleHint(false);
            mFragment.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The widget is created on the first resume while visible. setUserVisibleHint covers the
        // case where visibility comes after the view exists.
        if (isFirst && getUserVisibleHint()) {
            initWidget();
            isFirst = false;
        }
        if (mFragment != null && getUserVisibleHint()) {
            mFragment.setUserVisibleHint(true);
            mFragment.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.logDebug(TAG, "生命周期=onStop");
        if (mFragment != null) {
            mFragment.onStop();
        }
    }

    /**
     * Ensures initWidget is called once, from whichever of onResume and setUserVisibleHint comes
     * first.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirst && isVisibleToUser && getView() != null) {
            initWidget();
            isFirst = false;
        } else {
            if (mFragment != null) {
                mFragment.setUserVisibleHint(isVisibleToUser);
            }
        }
        if (isVisibleToUser) {
            requestData(drama_id);
            if (mFragment != null) {
                mFragment.onResume();
            }
        } else {
            if (mFragment != null) {
                mFragment.onPause();
            }
        }
    }

    @Override
    public String getPageId() {
        // Same page id that the analytics reports here send as page_id.
        return "p_video_find";
    }

    /**
     * Shows a rewarded ad labelled with ad_type ("big_red" or "force_round") and sends the reward
     * to the server. If the response has code 1, the balance is updated, LottieRedMessageEvent 6
     * triggers the cash animation and the player resumes. On other codes only the server message
     * is shown. A request failure resumes the player and shows a network toast.
     */
    public void lookAd(String ad_type) {
        AdManager.getInstance().showAd(new AdManager.AdCallback() {
            @Override
            public void onAdShow(String s) {
                HashMap<String, Object> hashMap1 = new HashMap<>();
                hashMap1.put("ad_type", ad_type);
                Analytics.report("b_ad_show", hashMap1);
                PopupManager.getInstance().showPopup(getContext(), R.raw.lottie_ad_anim);
                DialogHelper.showImageToast(getActivity());
            }

            @Override
            public void onReward(String placementId, boolean verified, String transId, String giftType, String customData, boolean isEncry, boolean isFullVideo) {
                HashMap<String, Object> requestParams = CashAnimUtils.buildRewardParams(transId, isFullVideo, giftType, customData, isEncry, true);
                int no_end;
                // An unverified reward is still sent, flagged with no_end 1; a verified one sends
                // 0.
                if (!verified) {
                    no_end = 1;
                } else {
                    no_end = 0;
                }
                requestParams.put("video_type", ad_type);
                requestParams.put("no_end", no_end);
                HashMap<String, Object> hashMap1 = new HashMap<>();
                hashMap1.put("ad_type", ad_type);
                hashMap1.put("no_end", no_end + "");
                hashMap1.put("page_id", "p_video_find");
                Analytics.report("b_ad_reward", hashMap1);
                CashAnimUtils.requestReward(requestParams, new CashAnimUtils.RewardCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (code != 1) {
                                String message = jsonObject.optString("message");
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils2.show(ActivityStackUtils.getCurrentContext(), message, Toast.LENGTH_SHORT);
                                }
                                return;
                            }
                            JSONObject data = jsonObject.getJSONObject("data");
                            double cash_balance = data.optDouble("cash_balance");
                            double cash_reward = data.optDouble("cash_reward");
                            UserManager.getInstance().setCashBalanceValue(cash_balance);
                            UserManager.getInstance().updateUserInfo(null);
                            // bubble_balance defaults to "" when missing, and that value is passed
                            // to updateBalance as it is.
                            BubbleBalanceUtils.updateBalance(data.optString("bubble_balance", ""));
                            EventBus.getDefault().post(new LottieRedMessageEvent(6, cash_reward));
                            if (ad_type == "big_red") {
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("page_id", "p_video_find");
                                Analytics.report("b_play_ad_to_get_red_done", params);
                            }
                            if (mFragment != null) {
                                mFragment.setUserVisibleHint(true);
                                mFragment.onResume();
                            }
                        } catch (Exception e) {
                            AppLogger.logDebug(TAG, "Exception " + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (mFragment != null) {
                            mFragment.setUserVisibleHint(true);
                            mFragment.onResume();
                        }
                        ToastUtils2.show(ActivityStackUtils.getCurrentContext(), "网络异常，领取失败，请稍后重试", Toast.LENGTH_SHORT);
                    }
                });
            }

            @Override
            public void onError(String s) {
            }

            @Override
            public void onAdClose(String s) {
            }
        }, AdManager.getAdPosition(), true, null);
    }

    //请求内容列表
    public void requestAllDrama() {
        // Requests page 1 with a page size of 300 and logs each drama's id and title. The list is
        // not stored.
        DPSdk.factory().requestAllDrama(
                1,
                300,
                true,
                new IDPWidgetFactory.DramaCallback() {
                    @Override
                    public void onSuccess(@NonNull List<? extends DPDrama> dramaList, @Nullable Map<String, Object> extraMap) {
                        String dramaListJson = GsonUtils.toJson(dramaList);//内容列表
                        AppLogger.logDebug(TAG, "DPWidgetDramaHomeParams.list.size()>> " + dramaListJson);
                        for (DPDrama dp : dramaList) {
                            AppLogger.logDebug(TAG, "DPWidgetDramaHomeParams.dp.id > " + dp.id + dp.title);
                        }
                    }

                    @Override
                    public void onError(int code, @NonNull String msg) {
                        AppLogger.logDebug(TAG, "DPWidgetDramaHomeParams.onError> " + code + msg);
                    }
                }
        );
    }
}
