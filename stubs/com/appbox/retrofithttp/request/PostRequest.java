// Stand-in for appbox's com.appbox.retrofithttp.request.PostRequest: one form POST.
package com.appbox.retrofithttp.request;

import android.os.Handler;
import android.os.Looper;

import com.appbox.retrofithttp.CookieUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A POST of form fields (application/x-www-form-urlencoded) with the cookies of CookieUtils. It is
 * sent on a background thread; the callback runs on the main thread.
 */
public class PostRequest {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "appbox-http");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicInteger PENDING = new AtomicInteger();

    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();

    public PostRequest(String url) {
        this.url = url;
    }

    /** Requests sent whose callback is not yet queued on the main thread (tests wait for 0). */
    public static int pending() {
        return PENDING.get();
    }

    public PostRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void execute(SimpleCallBack<String> callBack) {
        PENDING.incrementAndGet();
        POOL.execute(() -> {
            String body = null;
            ApiException error = null;
            try {
                body = send();
            } catch (ApiException e) {
                error = e;
            } catch (Exception e) {
                error = new ApiException(-1, String.valueOf(e.getMessage()));
            }
            String result = body;
            ApiException failure = error;
            try {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (failure == null) {
                        callBack.onSuccess(result);
                    } else {
                        callBack.onError(failure);
                    }
                });
            } finally {
                PENDING.decrementAndGet();
            }
        });
    }

    private String send() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        byte[] out = form.toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection conn = (HttpURLConnection) new URL(RetrofitHttpManager.resolve(url)).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            String cookies = CookieUtils.header();
            if (!cookies.isEmpty()) conn.setRequestProperty("Cookie", cookies);
            try (OutputStream os = conn.getOutputStream()) {
                os.write(out);
            }
            int status = conn.getResponseCode();
            if (status != 200) throw new ApiException(status, "HTTP " + status);
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            conn.disconnect();
        }
    }
}
