package com.dalnora.pack.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.google.gson.Gson;

import java.util.HashMap;

import config.AppConfig;

/**
 * The cash reward animations (the reward toast, coins flying to the title bar, the red points of
 * the progress bar) and the reward request that follows a watched reward ad.
 */
public class CashAnimUtils {

    private static final String REWARD_URL = "http://api.example/video/win_submit";

    /** The answer of a reward request: the response text, or failure when it did not arrive. */
    public interface RewardCallback {
        void onSuccess(String result);

        void onFailure();
    }

    /** The fields of a watched reward ad, in the order the ad callbacks hand them over. */
    public static HashMap<String, Object> buildRewardParams(String transId, boolean isFullVideo, String giftType,
            String customData, boolean isEncry, boolean isAd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("trans_id", transId);
        params.put("is_full_video", isFullVideo);
        params.put("gift_type", giftType);
        params.put("custom_data", customData);
        params.put("is_encry", isEncry);
        params.put("is_ad", isAd);
        return params;
    }

    /** Claims the reward of a watched ad: posts the params as business_data to win_submit. */
    public static void requestReward(HashMap<String, Object> params, RewardCallback callback) {
        String json = new Gson().toJson(params);
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post(REWARD_URL).params("business_data", businessData)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onFailure();
                    }
                });
    }

    /**
     * The reward toast: shows the toast that holds the coin icon, spins the coin turns times,
     * repeat times over, and clears the layer of coins left by an earlier reward.
     */
    public static void playCashAnim(Context context, ImageView coin, View layer, int turns, boolean show, int repeat) {
        if (layer instanceof ViewGroup) {
            ((ViewGroup) layer).removeAllViews();
        }
        if (show) {
            ((View) coin.getParent()).setVisibility(View.VISIBLE);
        }
        ObjectAnimator spin = ObjectAnimator.ofFloat(coin, View.ROTATION_Y, 0f, 360f * turns);
        spin.setDuration(600);
        spin.setRepeatCount(Math.max(0, repeat - 1));
        spin.start();
    }

    /**
     * Coins fly from the from view (the toast when null) to the target in the layer; when they
     * land the pulse view pops, an amount above 0 shows as "+x元" (in amountText, or floating by
     * the target), the toast is put away (with the overlay that holds it) and onEnd runs.
     */
    public static void playCashFly(Context context, View layer, View from, View target, TextView amountText,
            View toast, View pulse, int coins, double amount, boolean hideToast, Runnable onEnd) {
        ViewGroup group = (ViewGroup) layer;
        View start = from != null ? from : toast;
        group.postDelayed(() -> {
            float[] a = centerIn(group, start);
            float[] b = centerIn(group, target);
            for (int i = 0; i < coins; i++) {
                boolean last = i == coins - 1;
                View c = coinView(context, a[0], a[1]);
                group.addView(c);
                c.animate().translationX(b[0] - c.getLayoutParams().width / 2f)
                        .translationY(b[1] - c.getLayoutParams().height / 2f)
                        .setStartDelay(100L * i).setDuration(600)
                        .withEndAction(() -> {
                            group.removeView(c);
                            if (last) {
                                land(context, group, b, toast, pulse, amountText, amount, hideToast, onEnd);
                            }
                        }).start();
            }
        }, 800);
    }

    /** A red point is collected: coins rise from the point in the layer; hidePoint hides it. */
    public static void showCashAnim(Context context, TextView point, View layer, int coins, boolean hidePoint) {
        ViewGroup group = (ViewGroup) layer;
        float[] a = centerIn(group, point);
        float rise = 40 * context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < coins; i++) {
            View c = coinView(context, a[0], a[1]);
            group.addView(c);
            c.animate().translationYBy(-rise).alpha(0f).setStartDelay(150L * i).setDuration(500)
                    .withEndAction(() -> group.removeView(c)).start();
        }
        if (hidePoint) {
            point.setVisibility(View.INVISIBLE);
        }
    }

    /** The red-packet icon takes the collected point: it pops pulses times. */
    public static void showCashIcon(Context context, View layer, ImageView icon, int pulses) {
        pop(icon, pulses);
    }

    private static void land(Context context, ViewGroup group, float[] at, View toast, View pulse,
            TextView amountText, double amount, boolean hideToast, Runnable onEnd) {
        if (pulse != null) {
            pop(pulse, 1);
        }
        if (amount > 0) {
            String text = "+" + MoneyFormatter.format(amount, true);
            if (amountText != null) {
                amountText.setText(text);
            } else {
                TextView floating = new TextView(context);
                floating.setText(text);
                floating.setTextColor(Color.parseColor("#F5282E"));
                floating.setTranslationX(at[0]);
                floating.setTranslationY(at[1]);
                group.addView(floating);
                floating.animate().translationYBy(-60).alpha(0f).setDuration(800)
                        .withEndAction(() -> group.removeView(floating)).start();
            }
        }
        if (hideToast && toast != null) {
            // A toast placed straight on the screen goes; one inside its own overlay goes with it.
            ViewParent parent = toast.getParent();
            View gone = parent == group.getParent() || !(parent instanceof View) ? toast : (View) parent;
            gone.setVisibility(View.GONE);
        }
        if (onEnd != null) {
            onEnd.run();
        }
    }

    private static void pop(View view, int times) {
        ObjectAnimator x = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.3f, 1f);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.3f, 1f);
        for (ObjectAnimator anim : new ObjectAnimator[]{x, y}) {
            anim.setDuration(300);
            anim.setRepeatCount(Math.max(0, times - 1));
            anim.start();
        }
    }

    /** A gold coin in the layer, centred on (x, y). */
    private static View coinView(Context context, float x, float y) {
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        GradientDrawable gold = new GradientDrawable();
        gold.setShape(GradientDrawable.OVAL);
        gold.setColor(Color.parseColor("#FFB300"));
        gold.setStroke(size / 12, Color.parseColor("#F57F17"));
        View coin = new View(context);
        coin.setBackground(gold);
        coin.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
        coin.setTranslationX(x - size / 2f);
        coin.setTranslationY(y - size / 2f);
        return coin;
    }

    /** The centre of view in the coordinates of the layer. */
    private static float[] centerIn(View layer, View view) {
        int[] l = new int[2];
        int[] v = new int[2];
        layer.getLocationInWindow(l);
        view.getLocationInWindow(v);
        return new float[]{v[0] - l[0] + view.getWidth() / 2f, v[1] - l[1] + view.getHeight() / 2f};
    }
}
