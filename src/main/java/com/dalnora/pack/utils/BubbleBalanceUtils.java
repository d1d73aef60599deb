package com.dalnora.pack.utils;

import android.text.TextUtils;

import app.login.UserManager;

/**
 * Applies a reward answer to the title bars at once, before the user info refresh comes back:
 * the bubble text it carries (bubble_balance) and the balance the caller has just set.
 */
public class BubbleBalanceUtils {

    /** An empty text (absent in the answer) leaves the bubble as it is. */
    public static void updateBalance(String bubbleBalance) {
        if (!TextUtils.isEmpty(bubbleBalance)) {
            UserManager.getInstance().bubbleInfo = bubbleBalance;
        }
        UserManager.getInstance().requestMoneyUpdate();
    }
}
