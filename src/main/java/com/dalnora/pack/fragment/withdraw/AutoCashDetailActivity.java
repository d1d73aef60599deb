/*
 * Builds its layout in code, with no XML resource: a vertical, horizontally centred column holding
 * a title and the amount. The amount is read from the KEY_AMOUNT extra, so open the screen through
 * startActivity, which puts that extra. Without it, string concatenation shows "￥null".
 */
package com.dalnora.pack.fragment.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Detail of an automatic withdrawal to WeChat: the amount it was started with.
 */
public class AutoCashDetailActivity extends Activity {
    public static final String KEY_AMOUNT = "amount";

    public static void startActivity(Context context, String amount) {
        Intent intent = new Intent(context, AutoCashDetailActivity.class);
        intent.putExtra(KEY_AMOUNT, amount);
        // A non-Activity context, such as the application, has no task to start into, so the
        // new-task flag is needed for the start to succeed.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public TextView amountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText("自动提现到微信");
        title.setTextSize(18);
        amountView = new TextView(this);
        amountView.setText("￥" + getIntent().getStringExtra(KEY_AMOUNT));
        amountView.setTextSize(32);
        root.addView(title);
        root.addView(amountView);
        setContentView(root);
    }
}
