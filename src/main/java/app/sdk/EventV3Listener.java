/*
 * Listener for named events with nullable JSON params, added via AppLogApi.
 */
package app.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface EventV3Listener {
    void onEventV3(@NonNull String event, @Nullable JSONObject params);
}
