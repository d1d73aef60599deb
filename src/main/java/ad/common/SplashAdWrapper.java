package ad.common;

import android.view.View;

import com.liquid.union.sdk.UnionSplashAd;

/**
 * The vivo splash ad as a union splash ad: it also keeps the splash view the SDK made.
 */
public class SplashAdWrapper extends UnionSplashAd {
    private View vivoSplashAdView;

    public SplashAdWrapper(String type) {
        super(type);
    }

    public void setVivoSplashAdView(View view) {
        this.vivoSplashAdView = view;
    }
}
