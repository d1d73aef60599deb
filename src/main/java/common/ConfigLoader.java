/*
 * Fetches the channel's remote app config and caches it on the application. loadConfig serialises
 * the channel into JSON, AES-encrypts it when AppConfig.encryptEnabled is set, and posts it as the
 * business_data parameter. On a successful reply it stores the data object in
 * BaseApplication.configResult. It then passes that data to the given home activity if the
 * activity still exists.
 */
package common;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.BaseApplication;
import com.dalnora.pack.HomeActivity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import config.AppConfig;

/**
 * Loads the remote app config of a channel (POST /config/app_config) into
 * BaseApplication.configResult and, when it changed, hands it to the home screen that asked.
 */
public class ConfigLoader {
    private static final ConfigLoader instance = new ConfigLoader();

    public static ConfigLoader getInstance() {
        return instance;
    }

    public void loadConfig(HomeActivity activity, String channel) {
        Map<String, String> param = new HashMap<>();
        param.put("channel", channel);
        String json = GsonUtils.toJson(param);
        String data = AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json;
        RetrofitHttpManager.post("http://api.example/config/app_config").params("business_data", data)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject json = new JSONObject(result);
                            // Only a reply whose code is 1 is applied; any other code leaves the
                            // cached config unchanged. Malformed JSON or a missing data object
                            // throws into the catch below and is only logged.
                            if (json.getInt("code") != 1) return;
                            String config = json.getJSONObject("data").toString();
                            // Comparing the serialised data with the cached string skips the
                            // hand-off when the server sends the same config again.
                            if (config.equals(BaseApplication.configResult)) return;
                            BaseApplication.configResult = config;
                            // The reply arrives asynchronously, so the activity may already be
                            // gone; the cache is updated either way.
                            if (!activity.isDestroyed()) activity.handleConfigResult(config);
                        } catch (Exception e) {
                            AppLogger.log("ConfigLoader", "loadConfig " + e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        AppLogger.log("ConfigLoader", "loadConfig onError " + e.getMessage());
                    }
                });
    }
}
