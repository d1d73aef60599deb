package com.dalnora.pack.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qualedor.kjdr.databinding.LayoutX5WebviewActivityBinding;

/**
 * A web page (privacy policy, user agreement …) under a title bar; the title comes from the
 * "title" extra, the address from "url".
 */
public class WebViewActivity extends Activity {

    /** Adds the caller's extras to the intent that opens the page. */
    public interface IntentSetter {
        void set(Intent intent);
    }

    public static void startWebViewActivity(Context context, String url, IntentSetter setter) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        if (setter != null) setter.set(intent);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutX5WebviewActivityBinding binding = LayoutX5WebviewActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.back.setOnClickListener(v -> finish());
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        binding.webViewParent.addView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
