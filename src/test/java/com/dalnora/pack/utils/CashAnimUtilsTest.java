/*
 * Tests CashAnimUtils.requestReward against the local backend. It logs in a new tourist account
 * and posts the win_reward request the player sends before the ad. It then requests the reward and
 * parses the JSON passed to the callback. The waitFor helper keeps the main looper running so that
 * the HTTP callbacks can be delivered.
 */
package com.dalnora.pack.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.login.UserManager;
import backend.Backend;

/** The reward of a watched ad, claimed by CashAnimUtils against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CashAnimUtilsTest {

    @Test
    public void rewardRequestBringsTheNewBalanceToTheCallback() throws Exception {
        Backend.start();
        // Clearing the singleton forces a fresh tourist login, giving a new account whose balance
        // can be compared with the reward.
        UserManager.instance = null;
        UserManager.getInstance().touristsLogin();
        waitFor(() -> UserManager.getInstance().isUserLogin());
        // The red packet of episode 1, as the player claims it before the ad.
        boolean[] offered = {false};
        RetrofitHttpManager.post("http://api.example/video/win_reward")
                .params("business_data", "{\"skit_id\":\"1001\",\"count\":1}")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        offered[0] = true;
                    }
                });
        // The reward request is only sent after the win_reward answer arrives, so the two requests
        // run in order.
        waitFor(() -> offered[0]);

        String[] answer = {null};
        // The arguments to buildRewardParams are passed as they stand; the test only checks the
        // answer.
        CashAnimUtils.requestReward(CashAnimUtils.buildRewardParams("t1", false, "gift", "adx", false, true),
                new CashAnimUtils.RewardCallback() {
                    @Override
                    public void onSuccess(String result) {
                        answer[0] = result;
                    }

                    @Override
                    public void onFailure() {
                        answer[0] = "failure";
                    }
                });
        // Both callback paths set answer, so the wait ends either way; "failure" is not JSON, and
        // parsing it below throws, which fails the test.
        waitFor(() -> answer[0] != null);

        JSONObject json = new JSONObject(answer[0]);
        // A code of 1 is the success answer the test expects.
        assertEquals(1, json.getInt("code"));
        JSONObject data = json.getJSONObject("data");
        assertTrue(data.getDouble("cash_reward") > 0);
        // A new account: its balance is the reward just claimed.
        assertEquals(data.getDouble("cash_reward"), data.getDouble("cash_balance"), 0.001);
    }

    /**
     * Limited to 10 s of wall-clock time; each round runs pending main-looper tasks, where the
     * callbacks are delivered, then sleeps 10 ms so the backend's threads can answer.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
