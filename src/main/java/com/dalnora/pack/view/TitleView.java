/*
 * A top bar that shows the user's cash balance and an optional tip bubble, with several cash areas
 * that open the withdrawal page. The constructor inflates the binding, fills in the balance and
 * registers for account callbacks. updateAccountInfo and addMoneyListener refresh the balance;
 * detaching unregisters and drops the binding, and attaching again binds and registers again. A
 * click posts an EventBus message and starts a five-minute cooldown whose flag is static and
 * therefore shared by every TitleView.
 */
package com.dalnora.pack.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.dalnora.pack.HomeActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.utils.MoneyFormatter;
import com.qualedor.kjdr.R;
import com.qualedor.kjdr.databinding.TitleViewBinding;

import java.util.HashMap;

import common.ActivityTracker;
import common.AppLogger;

import analytics.Analytics;

import tips.CashTip;

import org.greenrobot.eventbus.EventBus;

import app.login.UserManager;

/**
* @Description: 顶部信息栏，现金
*/
public class TitleView extends RelativeLayout implements View.OnClickListener, UserManager.AccountListener {
    public Context context;
    public TitleViewBinding binding;
    public Animation animation;
    public CashTip cashTip;


    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        updateMoney();
        UserManager.getInstance().addAccountListener(this);
    }

    /**
     * Shared across instances: false from the first withdrawal click until that instance's
     * cooldownTimer finishes.
     */
    public static boolean canRequest = true;

    /**
     * Sent as the fromPage value of the click analytics event; null if never set.
     */
    public String fromPage;

    @Override
    public void onClick(View v) {
        AppLogger.log("TitleView" , " onClick binding "+binding);
        // Clicks that arrive while the view is detached are ignored.
        if(binding == null)return;
        // titleLeftRl also uses this listener but matches no case, so its taps do nothing here.
        switch (v.getId()) {
            case R.id.title_tip_cash_view_r:
            case R.id.title_tip_cash_view_b:
            case R.id.tv_with_btn:
            case R.id.cash_view:
                AppLogger.log("TitleView" , " onClick binding》》》》》》》》 ");
                //跳转提现页
                HashMap<String, String> cashMap = new HashMap<>();
                cashMap.put("fromPage", fromPage);
                Analytics.trackEvent("b_click_title_with_cash", cashMap);
                // Any current activity other than HomeActivity is finished before the withdraw
                // message is posted.
                if(ActivityTracker.getInstance().getCurrentActivity() != null &&
                        !(ActivityTracker.getInstance().getCurrentActivity() instanceof HomeActivity)){//非主页点击提现，需要关闭当前页面
                    ActivityTracker.getInstance().getCurrentActivity().finish();
                }
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
                // Navigation happens on every click; only the cooldown start is limited by
                // canRequest.
                startCooldown();
                break;

        }
    }

    /**
     * 触数屏蔽
     */
    public CountDownTimer cooldownTimer = new CountDownTimer(5 * 60 * 1000, 1000) {

        public void onTick(long millisUntilFinished) {
        }

        // After five minutes, re-enables canRequest and posts MessageEvent(6), the counterpart of
        // the MessageEvent(5) sent by startCooldown.
        public void onFinish() {
            canRequest = true;
            EventBus.getDefault().post(new MessageEvent(6));
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AppLogger.log("TitleView", "onDetachedFromWindow");
        // Pairs with the registration in the constructor. Clearing binding makes later
        // updateMoney() and onClick() calls return early until the view is attached again.
        UserManager.getInstance().removeAccountListener(this);
        binding = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view attached again (a pager page, a re-added fragment view) binds its bar and takes
        // account updates again.
        if (binding == null) {
            // The first attach after construction skips this, because binding is still set. Only a
            // view detached earlier binds again, from its first child, which is the bar inflated
            // by initView.
            binding = TitleViewBinding.bind(getChildAt(0));
            UserManager.getInstance().addAccountListener(this);
            updateMoney();
        }
    }


    @Override
    public void updateAccountInfo() {
        AppLogger.log("TitleView", "updateAccountInfo");
        updateMoney();
    }
    @Override
    public void updatePublicMsg() {

    }

    @Override
    public void accountStateChange() {

    }

    @Override
    public void addMoneyListener() {
        updateMoney();
    }

    public final void startCooldown() {
        // Only the first click in a cooldown window posts MessageEvent(5) and starts the timer;
        // later clicks in the window change nothing. The timer belongs to this instance while the
        // flag is static, so another TitleView cannot start a new window until this timer ends.
        if (canRequest) {
            EventBus.getDefault().post(new MessageEvent(5));
            canRequest = false;
            cooldownTimer.start();
        }
    }

    public final void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaches the inflated bar as this view's child; onAttachedToWindow relies on it being
        // child 0.
        binding = TitleViewBinding.inflate(layoutInflater, this, true);
        binding.titleLeftRl.setOnClickListener(this);
        binding.titleTipCashViewR.setOnClickListener(this);
        binding.titleTipCashViewB.setOnClickListener(this);
        binding.cashView.setOnClickListener(this);
        binding.tvWithBtn.setOnClickListener(this);

        animation = AnimationUtils.loadAnimation(context, R.anim.alpha_in);
        animation.setFillAfter(true);
    }

    public void updateMoney() {
        if(binding == null)return;
        AppLogger.log("TitleView", " updateMoney" +binding);
        // Status 1 shows a zero balance and leaves the tip bubble as it was. Any other status
        // shows getCashBalance() and shows the bubble, rendered as HTML, only when bubbleInfo is
        // non-empty.
        if (UserManager.getInstance().getStatus() == 1) {
            String cashMoney = MoneyFormatter.format(0.0, false);
            binding.tvCash.setText(cashMoney);
        } else {
            String cashMoney = MoneyFormatter.format(UserManager.getInstance().getCashBalance(), false);
            AppLogger.log("TitleView", " cash_balance money " +cashMoney);
            binding.tvCash.setText(cashMoney);
            if(!TextUtils.isEmpty(UserManager.getInstance().bubbleInfo) ){
                binding.cardTixian.setVisibility(View.VISIBLE);
                binding.jianjian.setVisibility(View.VISIBLE);
                cashTip = new CashTip();
                binding.tixian.setText(Html.fromHtml(UserManager.getInstance().bubbleInfo));
            }else{
                binding.cardTixian.setVisibility(View.GONE);
                binding.jianjian.setVisibility(View.GONE);
            }
        }
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }
}
