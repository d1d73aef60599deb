/*
 * Hooks for AppLogApi.startProgress: a start signal, long tick values and a nullable JSON result.
 */
package app.sdk;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ProgressCallback {
    void onStart();
    void onTick(long ms);
    void onFinish(@Nullable JSONObject result);
}
