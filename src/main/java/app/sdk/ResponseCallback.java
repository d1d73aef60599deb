/*
 * Three result hooks, each taking nullable JSON; AppLogApi pairs them with event listener
 * registration.
 */
package app.sdk;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ResponseCallback {
    void onResult(@Nullable JSONObject result);
    void onSuccess(@Nullable JSONObject result);
    void onFailure(@Nullable JSONObject result);
}
