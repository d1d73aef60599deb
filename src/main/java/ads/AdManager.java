package ads;

import android.app.Activity;
import android.app.Application;

import com.dalnora.pack.BaseApplication;
import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.utils.UnionActivityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import ad.common.AdInfo;
import ad.vivo.VivoAdHelper;
import ad.waterfall.WaterfallRewardVideoBackup;
import ads.dispatch.AdCache;
import ads.dispatch.VideoAdDispatcher;

/**
 * The app's door to ads: starts the ad SDKs with the app's ad setting, and shows reward videos.
 * A show takes a preloaded ad of the slot if one waits; otherwise it loads the slot's direct
 * source (when the setting names one) and falls back through the slot's waterfall layers, then
 * shows the first ad that loads and reports its events to the AdCallback.
 */
public final class AdManager {
    /** The app's reward video slot in the ad setting. */
    private static final long REWARD_SLOT_ID = 1001L;
    /** The app's ad setting (slots, layers, app ids), a resource on the class path. */
    private static final String SETTING = "/ad_setting.json";
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static long getAdPosition() {
        return REWARD_SLOT_ID;
    }

    /** Starts the adx SDK with the ad setting, then the vivo SDK with its media id. */
    public void init() {
        Application application = BaseApplication.getInstance();
        AdTool.getAdTool().init(application, readSetting());
        VivoAdHelper.initSdk(application, AdUnionTool.getAdTool().getAppId("vv"), false);
    }

    /**
     * Loads and shows a reward video of the slot on the activity (the one in front when null);
     * force marks the request as a forced video.
     */
    public void showAd(AdCallback callback, long slotId, boolean force, Activity activity) {
        RewardShow show = new RewardShow(callback, activity);
        UnionRewardVideoAd preloaded = AdCache.getInstance().takeRewardAd(slotId);
        if (preloaded != null) {
            show.onLoad(preloaded);
            return;
        }
        UnionAdSlot slot = AdCache.getInstance().newSlot(slotId);
        if (slot == null) {
            callback.onError("no ad setting for slot " + slotId);
            return;
        }
        AdCache.getInstance().fill(slotId);
        slot.setIs_force(force);
        slot.setStartFetchTime(System.currentTimeMillis());
        WaterfallRewardVideoBackup waterfall = new WaterfallRewardVideoBackup(slot, show, false, null);
        AdSetting.Data.As setting = AdTool.getAdTool().getAdxManager().getSlotSetting(slotId);
        if (setting.getTi() != null) {
            VideoAdDispatcher.loadRewardVideo(slot, setting.getTi(), show, waterfall, false);
        } else if (waterfall.isEmpty()) {
            callback.onError("no ad layer for slot " + slotId);
        } else {
            waterfall.loadNext("");
        }
    }

    private static String readSetting() {
        try (InputStream in = AdManager.class.getResourceAsStream(SETTING)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "{}";
        }
    }

    /** Shows the loaded ad and turns its events into AdCallback calls. */
    private static final class RewardShow implements UnionRewardVideoAd.UnionRewardVideoAdListener {
        private final AdCallback callback;
        private final Activity activity;

        RewardShow(AdCallback callback, Activity activity) {
            this.callback = callback;
            this.activity = activity;
        }

        @Override
        public void onLoad(final UnionRewardVideoAd ad) {
            AdInfo info = ad.getAdInfo(AdTool.getAdTool().getAdxManager().getAdUnionId());
            final String placementId = info == null ? "" : info.unitId;
            final String transId = UUID.randomUUID().toString();
            ad.setAdInteractionListener(new UnionRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    callback.onAdShow(placementId);
                }

                @Override
                public void onAdClose() {
                    callback.onAdClose(placementId);
                }

                @Override
                public void onRewardVerify(boolean verify, int amount, String name) {
                    callback.onReward(placementId, verify, transId, name, ad.getType(), false, false);
                }

                @Override
                public void onAdVideoBarClick() {
                }

                @Override
                public void onVideoError() {
                }

                @Override
                public void onVideoComplete() {
                }
            });
            ad.showRewardVideo(activity != null ? activity : UnionActivityUtils.getInstance().getCurrentNotAdActivity());
        }

        @Override
        public void onError(int code, String msg) {
            callback.onError(code + ":" + msg);
        }
    }

    /** What happens to a shown reward ad. */
    public interface AdCallback {
        void onAdShow(String placementId);

        /**
         * The reward of a watched ad: verified is false when the ad was not watched to the end;
         * transId names this show; giftType is the network's reward name, customData the network;
         * isEncry and isFullVideo are false (plain data, reward video).
         */
        void onReward(String placementId, boolean verified, String transId, String giftType,
                      String customData, boolean isEncry, boolean isFullVideo);

        void onAdClose(String placementId);

        void onError(String error);
    }
}
