/*
 * Handles vivo interstitial events for one full-screen load and grants the reward by elapsed watch
 * time. onAdReady builds the AdInfo and hands the wrapper on, and onAdFailed moves down the
 * waterfall. onAdShow starts a RewardTimer, which adds one to the public watchedSeconds each
 * second. onAdClose compares that count with the reward length, then reports and queues a preload.
 */
package ad.vivo;

import android.os.CountDownTimer;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

import ad.common.AdInfo;
import ad.common.InterstitialAdWrapper;
import ad.stats.AdReporter;
import ad.waterfall.WaterfallCacheCallback;
import ads.dispatch.AdCache;

public final class VivoFullScreenListener implements UnifiedVivoInterstitialAdListener {

    public long watchedSeconds = 0;
    public CountDownTimer timer;

    /**
     * Limits the click-once report and install registration to the first qualifying click.
     */
    public boolean clickReported = false;

    private final UnionAdSlot slot;
    private final InterstitialAdWrapper wrapper;
    private final String sceneId;
    private final boolean preload;
    private final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener;
    private final WaterfallCacheCallback callback;

    public VivoFullScreenListener(UnionAdSlot slot, InterstitialAdWrapper wrapper, String sceneId, boolean preload, UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener, WaterfallCacheCallback callback) {
        this.slot = slot;
        this.wrapper = wrapper;
        this.sceneId = sceneId;
        this.preload = preload;
        this.listener = listener;
        this.callback = callback;
    }


    @Override
    public void onAdReady() {
        // Fills AdInfo from slot configuration only; unlike the reward path no SDK price is read,
        // so cpm always comes from the slot.
        AdInfo adInfo = AdInfo.createFullScreen(slot.getSlotId(), slot.getUnitId(), wrapper.interstitialAd);
        adInfo.type = "vv";
        adInfo.sceneId = sceneId;
        adInfo.appInfo = slot.getAppInfo();
        adInfo.webInfo = slot.getWebInfo();
        adInfo.cpm = slot.getCpm();
        adInfo.validTime = slot.getValid_time();
        adInfo.wfSwitch = slot.getWf_switch();
        adInfo.wfSort = slot.getWf_sort();
        adInfo.sourceFlag = "1";
        adInfo.loadDuration = System.currentTimeMillis() - slot.getStartFetchTime();
        adInfo.reqCount = slot.getReq_count();
        adInfo.rtyCount = slot.getRty_cn();
        adInfo.isForce = slot.isIs_force();
        wrapper.setAdInfo(adInfo);
        AdReporter.reportLoadSuccess(adInfo);
        // Zeroed after the success report so later reports reading this same object see 0.
        adInfo.loadDuration = 0;
        if (!preload) {
            AdReporter.reportPreload(adInfo);
        }
        if (listener != null) {
            listener.onLoad(wrapper);
        }
        BLogger.d("UAD_LOG", "请求vivo全屏视频广告成功", !preload);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onAdFailed(VivoAdError vivoAdError) {
        try {
            BLogger.e("UAD_LOG", "请求vivo全屏视频广告失败 " + vivoAdError.getCode() + " : " + vivoAdError.getMsg() + " isBuff:" + preload, !preload);
            if (!preload) {
                AdReporter.reportLoadFail(slot, "vv", vivoAdError.getCode() + ":" + vivoAdError.getMsg());
            }
            // Loads the next waterfall source when one remains; the listener gets the SDK error
            // only otherwise, and any exception here is swallowed.
            if (callback != null && !callback.isEmpty()) {
                callback.loadNext("vv");
            } else if (listener != null) {
                listener.onError(vivoAdError.getCode(), vivoAdError.getMsg());
            }
        } catch (Exception ignore) {
            //ignore exception
        }
    }

    /**
     * 成功展示
     */
    @Override
    public void onAdShow() {
        VivoAdHelper.setLastShowTime(System.currentTimeMillis());
        AdReporter.reportShow(wrapper.getAdInfo());
        if (wrapper.getAdInteractionListener() != null) {
            wrapper.getAdInteractionListener().onAdShow();
        }
        // Cancels a previous timer so two cannot add to watchedSeconds at once. The first tick
        // fires at start and RewardTimer skips it, so the count reaches 1 after one full second.
        if (timer != null) timer.cancel();
        timer = new RewardTimer(this);
        timer.start();
    }

    @Override
    public void onAdClose() {
        try {
            if (wrapper.getAdInteractionListener() != null) {
                // Reward length is AdInfo.rewardSeconds, in millis, converted to seconds, else 30.
                // Example: 15000 gives 15.0, so 12 watched seconds yields no reward and 15 yields
                // one; a null AdInfo always rewards. This runs only when an interaction listener
                // is set.
                double rewardSeconds = wrapper.getAdInfo() != null && wrapper.getAdInfo().rewardSeconds > 0 ? wrapper.getAdInfo().rewardSeconds / 1000.0 : 30;
                boolean isReward = wrapper.getAdInfo() == null || watchedSeconds >= rewardSeconds;
                BLogger.d("UAD_LOG", "isReward=" + isReward);
                wrapper.getAdInteractionListener().onRewardVerify(isReward, 0, "");
                wrapper.getAdInteractionListener().onAdClose();
            }
            // Stops counting and resets the count; the reset happens only when a timer exists.
            if (timer != null) {
                timer.cancel();
                timer = null;
                watchedSeconds = 0;
            }
            AdReporter.reportWatchTime(wrapper.getAdInfo(), System.currentTimeMillis() - VivoAdHelper.getLastShowTime());
            AdReporter.reportClose(wrapper.getAdInfo());

            //预取下一个缓存广告
            List<Long> loadSlots = new ArrayList<>();
            long bidSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
            long highestBidSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
            long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
            // Same refill choice as the reward path: otherSlotId when positive and the slot is the
            // bidding, highest-bid or other-ad slot, else the ad's own slotId.
            loadSlots.add((((bidSlotId == wrapper.getAdInfo().slotId) || (highestBidSlotId == wrapper.getAdInfo().slotId) || (otherAdSlotId == wrapper.getAdInfo().slotId))
                    && (wrapper.getAdInfo().otherSlotId > 0)) ? wrapper.getAdInfo().otherSlotId : wrapper.getAdInfo().slotId);
            AdCache.getInstance().preLoadWfVideoAd(0, loadSlots, true);
        } catch (Exception ignore) {
            //ignore exception
        }
    }

    @Override
    public void onAdClick() {
        if (wrapper.getAdInteractionListener() != null) {
            wrapper.getAdInteractionListener().onAdVideoBarClick();
        }
        AdReporter.reportClick(wrapper.getAdInfo());
        if (null != wrapper.getAdInfo() && wrapper.getAdInfo().installable && !clickReported) {
            AdReporter.reportClickOnce(wrapper.getAdInfo());
            VivoAdHelper.registerInstallListener(wrapper.getAdInfo().packageName, wrapper.getAdInfo());
            clickReported = true;
        }

    }
}
