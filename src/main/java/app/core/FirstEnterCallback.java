/*
 * Handles a result by caching it in StateHolder when it is non-empty, logging the cached value if
 * a logger is set, then sending a first_enter event to the tracker named in StateHolder. Any
 * exception is swallowed. On an empty result the previous cached value is what gets logged.
 */
package app.core;

import android.text.TextUtils;

import listener.ResultListener;
import tracking.EventTracker;

public class FirstEnterCallback implements ResultListener {

    @Override
    public void onResult(String result) {
        try {
            if(!TextUtils.isEmpty(result)) {
                StateHolder.lastResult = result;
            }
            if(StateHolder.logger != null) {
                StateHolder.logger.log(StateHolder.lastResult);
            }
            EventTracker tracker = EventTracker.get(StateHolder.trackerName);
            tracker.log("first_enter");
        } catch (Exception e) {
        }
    }
}
