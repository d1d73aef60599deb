// Stand-in for the liquid union SDK's com.liquid.union.sdk.UnionFeedAd (not served): a feed or
// banner ad of one network; a load succeeds on the main looper.
package com.liquid.union.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * A feed ad.
 */
public class UnionFeedAd {
    private final String type;

    public UnionFeedAd(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void loadAd(final UnionFeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoad(Collections.singletonList(UnionFeedAd.this));
            }
        });
    }

    /** Load result. */
    public interface UnionFeedAdListener {
        void onLoad(List<UnionFeedAd> ads);

        void onError(int code, String msg);
    }
}
