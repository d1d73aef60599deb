package ad.common;

import android.app.Activity;

import com.liquid.union.sdk.UnionRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

import ad.vivo.VivoAdHelper;

/**
 * The vivo reward video ad as a union reward ad: it holds the vivo SDK's ad and shows it.
 */
public class RewardAdWrapper extends UnionRewardVideoAd {
    public UnifiedVivoRewardVideoAd rewardAd;

    public RewardAdWrapper(String type) {
        super(type);
    }

    @Override
    public void showRewardVideo(Activity activity) {
        VivoAdHelper.showRewardAd(rewardAd, activity);
    }
}
