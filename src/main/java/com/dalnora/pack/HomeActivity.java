/*
 * Hosts the main tab screen: a ViewPager of fragments chosen by channel and review mode, kept in
 * step with a bottom navigation bar, plus a withdraw-success overlay and a draggable "continue
 * watching" card. onCreate creates the binding first, then wires the pager, EventBus and account
 * listeners, ad and SDK setup, and the config-driven permission request, all of which touch
 * binding. Page changes and onResume call requestContinue, which posts to the server and fills or
 * hides the card, gated by the isContinueRequesting and isPopClose flags. EventBus messages switch
 * tabs or show the withdraw banner. Its hide is posted on the shared main-thread handler, which
 * onDestroy clears along with the EventBus, account and sensor registrations.
 */
package com.dalnora.pack;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.bean.ContinueBean;
import com.dalnora.pack.entity.ConfigBean;
import com.dalnora.pack.fragment.withdraw.AutoCashDetailActivity;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.YsdkHelper;
import com.dalnora.pack.utils.StatusBarUtils;
import com.dalnora.pack.utils.DensityUtils;
import com.dalnora.pack.utils.DrawWidgetFactory;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.view.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.ysdk.api.YSDKApi;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.ActivityMainBinding;
import com.qualedor.kjdr.databinding.IncludeCashSuccessBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.dialogs.DialogHelper;

import common.ActivityStackUtils;
import common.AppLogger;
import common.ChannelUtils;
import common.ConfigLoader;
import common.Prefs;
import common.ToastUtils2;
import common.ClickFilter;

import analytics.Analytics;

import app.login.UserManager;

import annotations.PermissionDenied;
import annotations.PermissionGranted;
import annotations.PermissionNeverAskAgain;

import permission.PermissionHelper;

import config.AppConfig;

import core.ModuleRegistry;

import image.ImageLoader;

import ads.AdManager;

import device.DeviceInfo;

import popup.PopupManager;

import tabs.TabKeyProvider;

public class HomeActivity extends AppBaseActivity
        implements BottomNavigationView.OnItemClickListener, UserManager.AccountListener {

    public ActivityMainBinding binding;
    private Context mContext;
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; onBack compares
     * the next press against it.
     */
    private long lastClickBackTime = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private static final String TAG = "HomeActivityTag";
    /**
     * Static, so it outlives a recreated activity and AdManager is initialised at most once per
     * process.
     */
    public static boolean isAdInit;
    public static int lastTabPos;
    /**
     * Set only by onClick, while currentTab below follows every page selection, including swipes
     * and changeTabByKey.
     */
    public static int curTabPos;
    private int currentTab = 0;
    public static final int BASIC_PERMISSION_REQUEST_CODE = 110;
    private final String[] permissionList = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Empty, so in vivo review mode requestBasicPermission finds nothing to ask for and returns
     * before touching prefs or the tip view.
     */
    private final String[] permissionListMarket = new String[]{};


    public static boolean isShowWdGuide = false;
    /**
     * Snapshot of AppConfig.reviewMode taken in initViewPager, before the adapter is set; the
     * adapter's page count and fragment keys read it.
     */
    private int reviewing = 0;
    private Animation showAnimation;
    private Animation hideAnimation;
    private Bitmap bitmap;
    /**
     * Amount from the last withdraw-success event, passed to AutoCashDetailActivity when the
     * banner is tapped.
     */
    private String autoCashMoney = "";

    private void initData() {
        EventBus.getDefault().register(this);
        // The first entry signs in as a tourist; later starts log in automatically (AppBaseActivity).
        Prefs.putBoolean("is_first_enter", false);
        // The flag is cleared before the login call, so every later entry sees is_first_enter as
        // false.
        UserManager.getInstance().touristsLogin();

        // The config load waits 5000 ms and is skipped if the activity was destroyed meanwhile;
        // onDestroy also drops this callback through removeCallbacksAndMessages.
        handler.postDelayed(() -> {
            if (!isDestroyed())
                ConfigLoader.getInstance().loadConfig(this, ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()));
        }, 5000);
    }

    /**
     * An empty value falls back to requestBasicPermission(true, false, 7200), since 2 * 60 * 60 =
     * 7200. A value that does not parse, or parses to a null bean, takes the same fallback.
     */
    public void handleConfigResult(String value) {
        try {
            if (TextUtils.isEmpty(value)) {
                requestBasicPermission(true, false, 2 * 60 * 60);
            } else {
                HashMap<String, String> param = new HashMap<>();
                param.put("config_result", value);
                // The raw value is tracked before parsing, so values that later fail to parse are
                // still reported.
                Analytics.trackEvent("config_values", param);
                ConfigBean configBean = new Gson().fromJson(value, ConfigBean.class);
                requestBasicPermission(configBean.req_perm_flag, configBean.location_flag, configBean.per_dialog_delay);
                // The notice dialog appears only when the config carries non-empty content, using
                // the config's own delay.
                if (!TextUtils.isEmpty(configBean.notice_content)) DialogHelper.showNoticeDialog(mContext, configBean.notice_content, configBean.notice_delay);
            }
        } catch (Exception e) {
            requestBasicPermission(true, false, 2 * 60 * 60);
        }
    }

    @Override
    public String getPageId() {
        return "p_home";
    }

    private void initViewPager() {
        reviewing = AppConfig.reviewMode;

        // Starts the task pop view at half the screen width; for a 1080 px wide screen leftMargin
        // becomes 540.
        RelativeLayout.LayoutParams popParam = (RelativeLayout.LayoutParams) binding.taskPopTv.getLayoutParams();
        popParam.leftMargin = DensityUtils.getScreenWidth(mContext) / 2;

        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // With at most three pages, a limit of 4 keeps every tab fragment alive once created.
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.addOnPageChangeListener(new TabPageChangeListener());
        binding.bottomNavigation.setOnItemClickListener(this);
        binding.viewPager.setAdapter(mPagerAdapter);
        binding.taskPopTv.setOnClickListener(view -> {
            changeTabByKey("key_book_city_page");
            Analytics.trackEvent("u_click_task_pop_bt", null);
        });
        // Huawei in review mode opens on tab 0; every other case opens on tab 1. Both go through
        // onClick, which moves the pager and records curTabPos.
        if (AppConfig.reviewMode == 1 && ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("huawei")) {
            onClick(0);
        } else {
            onClick(1);
        }
        binding.bottomNavigation.showPages(binding.viewPager);
        updateAccountInfo();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWxAutoWithDraw() {
        // The banner is pushed below the status bar; if the reported height is 0 the layout's own
        // margin stays.
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) binding.includeWxAutoCash.wxAutoCashTopRl.getLayoutParams();
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        if (statusHeight != 0) topParams.topMargin = statusHeight;

        // Close and continue both end in clearWithDrawAnimation, so either one hides the overlay,
        // moves to the video tab and shows the success dialog.
        binding.includeWxAutoCash.closeIv.setOnClickListener(view -> {
            clearWithDrawAnimation();
        });
        binding.includeWxAutoCash.continueIv.setOnClickListener(view -> {
            clearWithDrawAnimation();
        });

        showAnimation = AnimationUtils.loadAnimation(mContext, R.anim.auto_top_in);
        // The listener sets the banner VISIBLE when the slide-in ends; the hide listener below
        // sets it GONE when the slide-out ends.
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        hideAnimation = AnimationUtils.loadAnimation(mContext, R.anim.auto_top_out);
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // This listener runs for every touch event of a gesture, not only a tap, and returning
        // true consumes all of them. Only events that ClickFilter.isFastClick lets through start
        // the slide-out and open the detail page with the stored amount.
        binding.includeWxAutoCash.wxAutoCashTopRl.setOnTouchListener((view2, motionEvent2) -> {
            if (!ClickFilter.isFastClick(view2.getId())) {
                binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(hideAnimation);
                AutoCashDetailActivity.startActivity(this, autoCashMoney);
            }
            return true;
        });
        // An empty click listener makes the overlay root clickable, so taps on it are consumed
        // instead of reaching the views behind.
        binding.includeWxAutoCash.getRoot().setOnClickListener(view -> {
        });
    }

    /**
     * Hides the overlay root, banner and close button at once rather than animating them, then
     * switches to the video tab and shows the success dialog.
     */
    private void clearWithDrawAnimation() {
        IncludeCashSuccessBinding inc = binding.includeWxAutoCash;
        inc.getRoot().setVisibility(View.GONE);
        inc.wxAutoCashTopRl.setVisibility(View.GONE);
        inc.closeIv.setVisibility(View.GONE);
        changeTabByKey("key_video_page");
        DialogHelper.showWithdrawSuccessDialog(this.mContext);
    }

    /**
     * The pager moves without smooth scrolling. The bottom bar is set directly as well, because
     * onPageSelected only syncs it when the page actually changes.
     */
    private void changeTabByKey(String key) {
        int position = binding.bottomNavigation.getPositionByKey(key);
        binding.viewPager.setCurrentItem(position, false);
        binding.bottomNavigation.setSelectedPosition(position);
    }

    @Override
    public void updatePublicMsg() {
        // Returns early while binding is still null, since this override can be called apart from
        // onCreate.
        if (binding == null) return;
        binding.bottomNavigation.refreshMessages();
    }

    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            // do nothing
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // do nothing
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the bottom bar and currentTab in step with swipes as well as programmatic
            // moves.
            binding.bottomNavigation.setSelectedPosition(position);
            currentTab = position;
            // Page 2 plays the enter-withdraw sound through PopupManager. requestContinue, which
            // then hides the card on pages 0 and 2, is skipped once the user has closed the card.
            if (position == 2) {
                PopupManager.getInstance().showPopup(mContext, R.raw.enter_withdraw_sound);
            }
            if (!isPopClose) requestContinue();
        }
    }

    public class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Review mode off gives 3 pages. Review mode on gives 2 pages for huawei and 3 for oppo,
         * xiaomi, vivo and any other channel.
         */
        @Override
        public int getCount() {
            if (reviewing == 0) {
                return 3;
            } else {
                if (ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("oppo")
                        || ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("xiaomi")
                        || ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("vivo")
                ) {
                    return 3;
                } else if (ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("huawei")) {
                    return 2;
                } else {
                    return 3;
                }
            }
        }

        @Override
        public Fragment getItem(int index) {
            // Chooses the key table the same way getCount chooses the count: the channel table for
            // oppo, xiaomi and vivo in review mode, the huawei table for huawei in review mode,
            // and the default table otherwise.
            String key = (reviewing != 0) ? (ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("oppo")
                    || ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("xiaomi")
                    || ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("vivo"))
                    ? TabKeyProvider.getChannelTabKey(index) :
                    ((ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("huawei")) ? TabKeyProvider.getHuaweiTabKey(index) : TabKeyProvider.getDefaultTabKey(index))
                    : TabKeyProvider.getDefaultTabKey(index);
            // Fragment.instantiate treats the key as a fragment class name, so each provider must
            // return one for every index below getCount.
            return Fragment.instantiate(HomeActivity.this, key);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen is kept on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mContext = this;
        // The binding must exist before the init calls below, since each of them reads views from
        // it.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        UserManager.getInstance().addAccountListener(this);
        initViewPager();
        initData();
        initSdk();
        initWxAutoWithDraw();
        updatePublicMsg();

        showNewUserGuideDialog();

        // The card starts peeking from the left edge; closing it hides the layout and sets
        // isPopClose, which stops later requestContinue calls from page changes and onResume.
        binding.includeCoutinue.cardDrag.peekFromLeft();
        binding.includeCoutinue.iconClose.setOnClickListener(v -> {
            binding.layoutContinue.setVisibility(View.GONE);
            isPopClose=true;
        });
    }

    /**
     * Set while a continue request is in flight, so a page change and onResume cannot start a
     * second request; both callbacks reset it.
     */
    public boolean isContinueRequesting;
    public boolean isPopClose;


    @Override
    public void addMoneyListener() {
    }

    @Override
    public void accountStateChange() {
    }
    private void requestContinue() {

        // Tabs 0 and 2 never show the card. It is hidden there without a network call.
        if (currentTab == 0 || currentTab == 2) {
            binding.layoutContinue.setVisibility(View.GONE);
            return;
        }
        if (isContinueRequesting) return;
        HashMap<String, Object> params = new HashMap<>();
        isContinueRequesting = true;
        // The body is an empty map serialised to JSON, AES-encrypted only when
        // AppConfig.encryptEnabled is set.
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(params)) : new Gson().toJson(params);
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/continue_skit").params("business_data", businessData);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                AppLogger.log("requestContinue=onError=",e.getMessage());
                isContinueRequesting = false;
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                AppLogger.log("requestContinue=onSuccess",result);
                isContinueRequesting = false;
                // A null result ends here after the flag reset, so a later trigger can retry.
                if (result == null) return;
                Type dataType = new TypeToken<ContinueBean>() {
                }.getType();
                ContinueBean bean = GsonUtils.fromJson(result, dataType);
                // Code 1 fills the card; any other code shows the server message as a toast. A
                // missing data or skit object leaves the card as it was, while an empty title
                // hides it.
                if (bean.getCode() == 1) {
                    if (bean.getData() == null||bean.getData().getContinue_skit()==null) return;
                    if (TextUtils.isEmpty(bean.getData().getContinue_skit().getTitle())) {
                        binding.layoutContinue.setVisibility(View.GONE);
                        return;
                    }
                    binding.layoutContinue.setVisibility(View.VISIBLE);
                    ContinueBean.DataDTO.ContinueSkitDTO skit = bean.getData().getContinue_skit();
                    binding.includeCoutinue.textTitle.setText(skit.getTitle());
                    // The episode count is shown inside the fixed label, and tapping the card
                    // opens PlayVideoActivity for the skit's tv id.
                    binding.includeCoutinue.textNum.setText("观看至" + skit.getPlay_count() + "集");
                    binding.includeCoutinue.textRedPac2.setText(skit.getRed_count());
                    ImageLoader.load(HomeActivity.this, skit.getCover_image(), binding.includeCoutinue.image, -1, -1);
                    binding.includeCoutinue.cardDrag.setOnClickListenerL(() -> PlayVideoActivity.startAction(HomeActivity.this,skit.getTv_id()));
                } else {
                    ToastUtils2.showMessage(HomeActivity.this, bean.getMessage(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void updateAccountInfo() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in initData, onCreate and initSdk. Clearing the handler
        // drops both the pending config load and any pending banner hide.
        EventBus.getDefault().unregister(this);
        UserManager.getInstance().removeAccountListener(this);
        DeviceInfo.unregisterSensorCallback(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLottieRedMessageEvent(LottieRedMessageEvent event) {
        // Only code 1 refreshes user info. Any exception from the refresh is swallowed so the
        // event handler cannot fail.
        if (event.messageCode == 1) {
            try {
                UserManager.getInstance().updateUserInfo(null);
            } catch (Exception e) {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.messageCode) {
            // Code 2 carries a tab key in value and switches to that tab.
            case 2:
                String key = event.value;
                changeTabByKey(key);
                break;
            // Code 4 shows the withdraw overlay with value as the amount. fromType 1 picks the
            // fixed promotional text, and any other type embeds the amount in the message.
            case 4:
                binding.includeWxAutoCash.wxAutoCashTopRl.setVisibility(View.VISIBLE);
                Analytics.trackEvent("u_show_withdraw_success", null);
                IncludeCashSuccessBinding inc = binding.includeWxAutoCash;
                inc.getRoot().setVisibility(View.VISIBLE);
                inc.closeIv.setVisibility(View.VISIBLE);
                if (event.fromType == 1) {
                    inc.cashSuccessBottomTv.setText(Html.fromHtml("看剧达人<br>每集有红包，<font color = '#F5282E'>无门槛提现</font>"));
                } else {
                    inc.cashSuccessBottomTv.setText(Html.fromHtml("恭喜观看<font color = '#F5282E'>幸运广告</font>，奖励" + event.value + "元<br>观看越多，提现越多，<font color = '#F5282E'>自动提现</font>到微信"));
                }
                autoCashMoney = event.value;
                inc.gradeSuccessMoney.setText("￥" + event.value);
                PopupManager.getInstance().showPopup(mContext, R.raw.cash_success_sound);
                // The banner slides in, then slides out 3000 ms later through the shared handler.
                // A tap before that hides it early and opens the detail page.
                binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(showAnimation);
                handler.postDelayed(() -> binding.includeWxAutoCash.wxAutoCashTopRl.startAnimation(hideAnimation), 3000);
                // The withdraw-success dialog shows this amount.
                UserManager.getInstance().totalCoins = Double.parseDouble(event.value);
                break;
        }
    }

    /**
     * Asks for the basic permissions (the location ones only with reqLoc) at most once per delay
     * seconds; the result reaches the handlers annotated with BASIC_PERMISSION_REQUEST_CODE.
     */
    private void requestBasicPermission(boolean reqPerm, boolean reqLoc, long delay) {
        // The list is chosen the same way as in the permission result handlers below.
        String[] list = (AppConfig.reviewMode == 1 && ChannelUtils.getChannel(this).equals("vivo")) ? permissionListMarket : permissionList;
        List<String> perms = new ArrayList<>();
        // Entries whose name contains LOCATION are dropped unless reqLoc is set; with reqLoc
        // false, three of the five basic permissions remain.
        for (String p : list) if (reqLoc || !p.contains("LOCATION")) perms.add(p);
        long now = System.currentTimeMillis();
        // The last request time is stored as a millisecond string, defaulting to "0", so the first
        // call always passes. With delay 7200, a request made 3,600,000 ms earlier is under
        // 7,200,000 and is skipped.
        if (!reqPerm || perms.isEmpty() || now - Long.parseLong(Prefs.getString("key_perm_request_time", "0")) < delay * 1000) return;
        Prefs.putString("key_perm_request_time", String.valueOf(now));
        // The tip view is shown before the system dialog and hidden again by each of the three
        // annotated result handlers.
        binding.rlTip.setVisibility(View.VISIBLE);
        ActivityCompat.requestPermissions(this, perms.toArray(new String[0]), BASIC_PERMISSION_REQUEST_CODE);
    }



    /**
     * Ads and ad-user sync run once per process through isAdInit. The YSDK start, config-driven
     * permission request and sensor registration run on every call.
     */
    public void initSdk() {
        AppLogger.log("MainActivity", "initSdk  " + isAdInit);
        if (!isAdInit) {
            AdManager.getInstance().init();
            isAdInit = true;
            UserManager.getInstance().syncAdUserInfo();
        }
        YsdkHelper.start(this);
        handleConfigResult(BaseApplication.configResult);
        // Each sensor event map is forwarded to analytics until onDestroy unregisters the
        // callback.
        DeviceInfo.registerSensorCallback(this, eventMap -> Analytics.trackEvent("u_sensor_event", eventMap));
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the card's timer while paused; onResume snaps the card back to an edge.
        binding.includeCoutinue.cardDrag.cancelTimer();
    }

    @PermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionDenied() {
        AppLogger.log("leo", "OnMPermissionDenied");
        // Denied passes false and never-ask-again passes true to handlePermissionState. All three
        // outcomes initialise cookies and hide the tip.
        PermissionHelper.handlePermissionState(false, (AppConfig.reviewMode == 1 && ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("vivo")) ? permissionListMarket : permissionList);
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @PermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionGranted() {
        AppLogger.log("leo", "requestLocationFailed OnMPermissionNeverAskAgain");
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);

        }
    }

    @PermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void OnMPermissionNeverAskAgain() {
        AppLogger.log("leo", "OnMPermissionNeverAskAgain");
        PermissionHelper.handlePermissionState(true, (AppConfig.reviewMode == 1 && ChannelUtils.getChannel(ActivityStackUtils.getTopActivity()).equals("vivo")) ? permissionListMarket : permissionList);
        CookieUtils.init();
        if (binding != null) {
            binding.rlTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AppLogger.log("leo", "onRequestPermissionsResult requestCode:" + requestCode);
        // Only results for the basic request code go to PermissionHelper, which dispatches
        // to the annotated methods.
        if (requestCode == BASIC_PERMISSION_REQUEST_CODE) {
            PermissionHelper.dispatchResult(this, requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("HomeActivityTag", ">>>DPHolder> " + DrawWidgetFactory.initialized);
        // Initialises DrawWidgetFactory with the application context on the first resume where it
        // is not yet initialised.
        if (!DrawWidgetFactory.initialized) {
            DrawWidgetFactory.getInstance().init(BaseApplication.getContext());
        }
        // Refreshes the continue card on each resume unless the user closed it.
        if (!isPopClose) requestContinue();
        binding.includeCoutinue.cardDrag.snapToEdge();
    }

    @Override
    public void onClick(int pos) {
        if (binding == null) return;
        curTabPos = pos;
        binding.viewPager.setCurrentItem(pos, false);
    }

    @Override
    public void onBackPressed() {
        AppLogger.log(TAG, "onBackPressed");
        onBack();
    }

    public void onBack() {
        // A second press within 1500 ms sends the user to the home screen without finishing this
        // activity. For example, presses at 0 ms and 1200 ms leave; presses at 0 ms and 2000 ms
        // only show the toast again.
        if (System.currentTimeMillis() - lastClickBackTime <= 1500) {
            Analytics.trackEvent("u_back_pressed", null);
            try {
                Intent intent = new Intent();
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setAction(Intent.ACTION_MAIN);
                startActivity(intent);
            } catch (Exception e) {
                finish();
                System.exit(0);
            }
        } else {
            ToastUtils2.show(this, "再按一次退出", Toast.LENGTH_SHORT);
            lastClickBackTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach YSDK only when YsdkHelper.enabled is set.
        if (YsdkHelper.enabled) {
            YSDKApi.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The guide flag is read from each new intent and defaults to false. A non-empty page
        // extra is treated as a tab key.
        isShowWdGuide = intent.getBooleanExtra("is_show_guide", false);
        if (!TextUtils.isEmpty(intent.getStringExtra("page"))) {
            changeTabByKey(intent.getStringExtra("page"));
        }
        if (YsdkHelper.enabled) {
            ModuleRegistry.getUserApi().handleIntent(intent);
        }
    }

    private void showNewUserGuideDialog() {
        // Review mode never shows the guide. Otherwise the pref is cleared before the dialog is
        // shown, so it appears only on the first entry.
        if (AppConfig.reviewMode == 1) return;
        if (Prefs.getBoolean("is_first_enter_home", true)) {
            Prefs.putBoolean("is_first_enter_home", false);
            DialogHelper.showNewUserGuideDialog(mContext);
        }
    }

}
