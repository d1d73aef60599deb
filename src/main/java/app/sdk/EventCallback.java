/*
 * Callback receiving a long time value and a non-null event name.
 */
package app.sdk;

import androidx.annotation.NonNull;

public interface EventCallback {
    void onEvent(long time, @NonNull String event);
}
