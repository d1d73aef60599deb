/*
 * Holds the data of one ad in public fields that callers read and write directly. The factories
 * set only the slot and unit id. NetworkLoad.info then adds the network type, cpm and waterfall
 * sort that AdReporter prints.
 */
package ad.common;

import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;

/**
 * What is known of one loaded ad: its slot, unit, network, waterfall position and prices.
 */
public class AdInfo {
    public long slotId;
    public long otherSlotId;
    public String unitId;
    public String type;
    public String sceneId;
    public String appInfo;
    public String webInfo;
    public String cpm;
    public int price;
    public String priceLevel;
    public long validTime;
    public String wfSwitch;
    public String wfSort;
    public String sourceFlag;
    public long loadDuration;
    public int reqCount;
    public int rtyCount;
    public boolean isForce;
    public boolean installable;
    public String packageName;
    /** Watch time that earns the reward, in ms; 0 means the default. */
    public long rewardSeconds;

    /**
     * Every other field keeps its Java default (null, 0 or false) until a caller sets it. The
     * three-argument factories below return the same result as this one for their slot and unit.
     */
    public static AdInfo create(long slotId, String unitId) {
        AdInfo info = new AdInfo();
        info.slotId = slotId;
        info.unitId = unitId;
        return info;
    }

    public static AdInfo createReward(long slotId, String unitId, UnifiedVivoRewardVideoAd ad) {
        return create(slotId, unitId);
    }

    public static AdInfo createFullScreen(long slotId, String unitId, UnifiedVivoInterstitialAd ad) {
        return create(slotId, unitId);
    }

    public static AdInfo create(long slotId, String unitId, UnifiedVivoSplashAd ad) {
        return create(slotId, unitId);
    }
}
