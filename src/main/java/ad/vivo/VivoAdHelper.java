/*
 * Wraps the vivo ad SDK for the union ad layer: one-time SDK init, loading of reward-video, splash
 * and full-screen interstitial ads, and bidding win and loss notices. Each loader builds AdParams
 * from the slot's unit id and creates the SDK ad against the current non-ad activity. It stores
 * the ad in a wrapper before calling load, so callbacks reach the SDK object through that wrapper.
 * A ready ad gets an AdInfo filled from the slot and goes to the caller's listener. A failure
 * moves to the next waterfall source or reports an error. Static initDone gates reward loads, and
 * lastShowTime feeds close-time watch reports.
 */
package ad.vivo;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.base.GlobalConfig;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.UnionSplashAd;
import com.liquid.union.sdk.utils.UnionActivityUtils;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import ad.common.AdInfo;
import ad.common.InterstitialAdWrapper;
import ad.common.RewardAdWrapper;
import ad.common.SplashAdWrapper;
import ad.stats.AdReporter;
import ad.waterfall.WaterfallCacheCallback;
import ads.dispatch.AdCache;
import ads.dispatch.AdSlotFilter;

public final class VivoAdHelper {

    /**
     * Set by markInitDone from either init callback, success or failure, so once the SDK answers
     * this stays true and initSdk returns early on every later call; loadRewardVideo refuses to
     * request while it is false.
     */
    public static boolean initDone;

    /**
     * Epoch millis of the latest onAdShow from any reward or full-screen ad; close handlers
     * subtract it from the current time for the reported watch time, so a later show of another ad
     * moves this base.
     */
    public static long lastShowTime;

    /**
     * Package name to AdInfo for installable ads whose first click was reported; stays null until
     * registerInstallListener adds the first entry.
     */
    public static WeakHashMap<String, AdInfo> installListeners;


    /**
     * Returns at once for an empty media id or once init has answered. Otherwise builds a privacy
     * controller and config and starts asynchronous SDK init, whose outcome arrives in
     * VInitCallback. An exception during setup is logged and swallowed, leaving initDone false so
     * a later call tries again.
     */
    public static void initSdk(final Application application, String mediaId, final boolean debug) {
        try {
            if (TextUtils.isEmpty(mediaId) || initDone) {
                return;
            }

            // Read once here and captured; the controller below keeps returning this value, so a
            // later change of the permission flag does not reach the SDK.
            final boolean perm = !AdTool.getAdTool().getAdxManager().isForbidPerm();

            // Phone state is always denied; location, Wi-Fi state, app list and IMSI all follow
            // perm, and the IMEI is taken from GlobalConfig.
            VCustomController vCustomController = new VCustomController() {
                @Override
                public String getImei() {
                    return GlobalConfig.getImei();
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return false;
                }

                @Override
                public boolean isCanUseLocation() {
                    return perm;
                }

                @Override
                public boolean isCanUseWifiState() {
                    return perm;
                }

                @Override
                public boolean isCanUseApplist() {
                    return perm;
                }

                @Override
                public boolean isCanUseImsi() {
                    return perm;
                }

            };

            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(mediaId)
                    .setDebug(debug)
                    .setCustomController(vCustomController)
                    .build();
            // Both outcomes mark init done, so reward loads are not blocked after a failed init;
            // the init report carries status 1 on success and 0 on failure.
            VivoAdManager.getInstance().init(application, vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    markInitDone();
                    AdReporter.reportInit("vv", 1, "");
                    BLogger.d("UAD_LOG", "Vivo SDK初始化成功", true);
                }

                @Override
                public void failed(@NonNull VivoAdError vivoAdError) {
                    markInitDone();
                    // The detail is code:msg only when the SDK gave a message; a null message
                    // reports an empty string, dropping the code as well.
                    AdReporter.reportInit("vv", 0, vivoAdError.getMsg() == null ? "" : vivoAdError.getCode() + ":" + vivoAdError.getMsg());
                    BLogger.d("UAD_LOG", "Vivo SDK初始化失败：" + vivoAdError.toString(), true);
                }
            });
        } catch (Exception e) {
            BLogger.e("UAD_LOG", "VivoSDK初始化失败", true);
            e.printStackTrace();
        }
    }

    public static boolean markInitDone() {
        initDone = true;
        return true;
    }


    /**
     * Loads one vivo reward video and reports the result through rewardVideoAdListener and the
     * waterfall callback. isBuff marks a cache fill: it suppresses the load-error, load-fail and
     * preload reports and the success log, and turns on the skip filter.
     */
    public static void loadRewardVideo(final UnionAdSlot adSlot, final UnionRewardVideoAd.UnionRewardVideoAdListener rewardVideoAdListener, final WaterfallCacheCallback waterfallCacheCallback,
                                       final String sceneId, final boolean isBuff) {
        // Rejects a null slot or an uninitialized SDK. The listener always gets 60006, while the
        // report uses 60001 once init is done; a null slot after init gives the listener 60006 and
        // reports 60001 with slot id 0.
        if (adSlot == null || !initDone) {
            if (waterfallCacheCallback != null && !waterfallCacheCallback.isEmpty()) {
                waterfallCacheCallback.loadNext("vv");
            } else if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onError(60006, "请求vivo激励视频广告错误");
            }
            if (!isBuff) {
                AdReporter.reportLoadError(adSlot == null ? 0 : adSlot.getSlotId(), "vv", initDone ? 60001 : 60006, "");
            }
            BLogger.e("UAD_LOG", "请求vivo激励视频广告错误60006", true);
            return;
        }
        adSlot.setAdCount(1);
        BLogger.d("UAD_LOG", "请求vivo激励视频广告 unitId=" + adSlot.getUnitId(), !isBuff);
        // For a cache fill whose unit the filter skips, the waterfall is told onSuccess without
        // any request being made, and rewardVideoAdListener hears nothing.
        if (isBuff && AdSlotFilter.shouldSkip(adSlot.getUnitId())) {
            if (waterfallCacheCallback != null) {
                waterfallCacheCallback.onSuccess();
            }
            return;
        }
        AdParams adParams = new AdParams.Builder(adSlot.getUnitId()).build();
        AdReporter.reportLoadStart(adSlot, "vv", isBuff);
        // Created before the SDK ad so the anonymous listener can capture it; its rewardAd field
        // is filled only just before loadAd.
        final RewardAdWrapper rewardAdWrapper = new RewardAdWrapper("vv");
        // The union id captured at load time is the key for every getAdInfo lookup in the
        // callbacks below.
        final String unionAdId = AdTool.getAdTool().getAdxManager().getAdUnionId();
        UnifiedVivoRewardVideoAd rewardVideoAd = new UnifiedVivoRewardVideoAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), adParams, new UnifiedVivoRewardVideoAdListener() {

            // Per-ad flag so the click-once report and install registration run on the first
            // qualifying click only.
            boolean isReport = false;

            @Override
            public void onAdShow() {
                // Stamped before the show report so the close handler measures watch time from
                // this show.
                setLastShowTime(System.currentTimeMillis());
                AdReporter.reportShow(rewardAdWrapper.getAdInfo(unionAdId));
                if (rewardAdWrapper.getAdInteractionListener() != null) {
                    rewardAdWrapper.getAdInteractionListener().onAdShow();
                }
            }

            @Override
            public void onAdClose() {
                // All close work sits in one try; an exception at any step skips the remaining
                // steps, including the preload, without surfacing.
                try {
                    if (rewardAdWrapper.getAdInteractionListener() != null) {
                        rewardAdWrapper.getAdInteractionListener().onAdClose();
                    }
                    AdReporter.reportClose(rewardAdWrapper.getAdInfo(unionAdId));
                    // Watch time uses the shared lastShowTime, which the most recent onAdShow of
                    // any reward or full-screen ad set.
                    AdReporter.reportWatchTime(rewardAdWrapper.getAdInfo(unionAdId), System.currentTimeMillis() - getLastShowTime());

                    //预取下一个缓存广告
                    BLogger.d("UAD_THIRD", "preLoadWfVideoAd slotId=" + adSlot.getSlotId());
                    List<Long> loadSlots = new ArrayList<>();
                    long bidSlotId = AdTool.getAdTool().getAdxManager().getBiddingSlotId();
                    long highestBidSlotId = AdTool.getAdTool().getAdxManager().getHighestSlotId();
                    long otherAdSlotId = AdTool.getAdTool().getAdxManager().getOtherAdSlotId();
                    // Picks the slot to refill: if the shown ad's slot equals the bidding,
                    // highest-bid or other-ad slot and otherSlotId is positive, otherSlotId is
                    // preloaded, else the ad's own slot. Example: slotId 7, bidding slot 7,
                    // otherSlotId 9 gives 9; with otherSlotId 0 it gives 7.
                    loadSlots.add((((bidSlotId == rewardAdWrapper.getAdInfo(unionAdId).slotId) || (highestBidSlotId == rewardAdWrapper.getAdInfo(unionAdId).slotId) || (otherAdSlotId == rewardAdWrapper.getAdInfo(unionAdId).slotId))
                            && (rewardAdWrapper.getAdInfo(unionAdId).otherSlotId > 0)) ? rewardAdWrapper.getAdInfo(unionAdId).otherSlotId : rewardAdWrapper.getAdInfo(unionAdId).slotId);
                    AdCache.getInstance().preLoadWfVideoAd(0, loadSlots, true);
                } catch (Exception e) {
                    //ignore exception
                }
            }

            @Override
            public void onRewardVerify() {
                AdReporter.reportReward(rewardAdWrapper.getAdInfo(unionAdId));
                if (rewardAdWrapper.getAdInteractionListener() != null) {
                    // The reward is always passed as verified, with amount 3000 and an empty name.
                    rewardAdWrapper.getAdInteractionListener().onRewardVerify(true, 3000, "");
                }
            }

            @Override
            public void onAdClick() {
                if (rewardAdWrapper.getAdInteractionListener() != null) {
                    rewardAdWrapper.getAdInteractionListener().onAdVideoBarClick();
                }
                AdReporter.reportClick(rewardAdWrapper.getAdInfo(unionAdId));
                if (null != rewardAdWrapper.getAdInfo(unionAdId) && rewardAdWrapper.getAdInfo(unionAdId).installable && !isReport) {
                    AdReporter.reportClickOnce(rewardAdWrapper.getAdInfo(unionAdId));
                    registerInstallListener(rewardAdWrapper.getAdInfo(unionAdId).packageName, rewardAdWrapper.getAdInfo(unionAdId));
                    isReport = true;
                }
            }

            @Override
            public void onAdReady() {
                // Built here because rewardAd is set in the wrapper before loadAd, so the SDK
                // object and its price are reachable at ready time.
                AdInfo adInfo = AdInfo.createReward(adSlot.getSlotId(), adSlot.getUnitId(), rewardAdWrapper.rewardAd);
                adInfo.type = "vv";
                adInfo.sceneId = sceneId;
                adInfo.appInfo = adSlot.getAppInfo();
                adInfo.webInfo = adSlot.getWebInfo();
                try {
                    // Only waterfall switch 2 or 3 takes the price from the SDK bid; any other
                    // value uses the slot's configured cpm. An exception while reading the price
                    // leaves cpm unset, yet the load still counts as a success.
                    if ("2".equals(adSlot.getWf_switch()) || "3".equals(adSlot.getWf_switch())) {
                        adInfo.price = rewardAdWrapper.rewardAd.getPrice();
                        // priceLevel holds the raw SDK price as a string, before the division by
                        // 100.
                        adInfo.priceLevel = rewardAdWrapper.rewardAd.getPrice() + "";
                        float price = rewardAdWrapper.rewardAd.getPrice() / 100.0f;
                        // Price is in hundredths: 1234 gives 12.34 and cpm 12.34; the replace
                        // turns a locale's decimal comma, as in 12,34, into a point.
                        adInfo.cpm = String.format("%.2f", price).replace(",", ".");
                    } else {
                        adInfo.cpm = adSlot.getCpm();
                    }
                } catch (Exception e) {
                    //ignore exception
                }
                adInfo.wfSwitch = adSlot.getWf_switch();
                adInfo.wfSort = adSlot.getWf_sort();
                adInfo.validTime = adSlot.getValid_time();
                // Elapsed millis from the slot's fetch start to ready.
                adInfo.loadDuration = System.currentTimeMillis() - adSlot.getStartFetchTime();
                adInfo.reqCount = adSlot.getReq_count();
                adInfo.rtyCount = adSlot.getRty_cn();
                adInfo.isForce = adSlot.isIs_force();
                rewardAdWrapper.setAdInfo(adInfo);
                AdReporter.reportLoadSuccess(adInfo);
                // loadDuration is set only for the success report and zeroed right after, so later
                // reports reading this same AdInfo see 0.
                adInfo.loadDuration = 0;
                if (!isBuff) {
                    AdReporter.reportPreload(adInfo);
                }
                if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onLoad(rewardAdWrapper);
                }
                BLogger.d("UAD_LOG", "请求vivo激励视频广告成功", !isBuff);
                if (waterfallCacheCallback != null) {
                    waterfallCacheCallback.onSuccess();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                BLogger.e("UAD_LOG", "请求vivo激励视频广告失败 " + vivoAdError.getCode() + "-" + vivoAdError.getMsg(), !isBuff);
                if (!isBuff) {
                    AdReporter.reportLoadFail(adSlot, "vv", vivoAdError.getCode() + "-" + vivoAdError.getMsg());
                }
                // Falls through to the next waterfall source when one remains; the listener gets
                // the SDK error only when the waterfall is absent or empty.
                if (waterfallCacheCallback != null && !waterfallCacheCallback.isEmpty()) {
                    waterfallCacheCallback.loadNext("vv");
                } else if (rewardVideoAdListener != null) {
                    rewardVideoAdListener.onError(vivoAdError.getCode(), vivoAdError.getMsg());
                }
            }
        });

        // Only video error and completion are forwarded; start, pause, play and cached events are
        // ignored.
        rewardVideoAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {
                if (rewardAdWrapper.getAdInteractionListener() != null) {
                    rewardAdWrapper.getAdInteractionListener().onVideoError();
                }
            }

            @Override
            public void onVideoCompletion() {
                AdReporter.reportVideoComplete(rewardAdWrapper.getAdInfo(unionAdId));
                if (rewardAdWrapper.getAdInteractionListener() != null) {
                    rewardAdWrapper.getAdInteractionListener().onVideoComplete();
                }
            }

            @Override
            public void onVideoCached() {

            }
        });

        // Set before loadAd so onAdReady and the bidding methods find the SDK object in the
        // wrapper.
        rewardAdWrapper.rewardAd = rewardVideoAd;
        rewardVideoAd.loadAd();
    }


    /**
     * 展示激励视频广告
     */
    public static void showRewardAd(UnifiedVivoRewardVideoAd rewardAd, final Activity activity) {
        // A null ad is a no-op; the SDK shows the ad over the given activity.
        if (rewardAd != null) {
            rewardAd.showAd(activity);
        }
    }

    /**
     * Loads a vivo splash ad, passing maxLoadTime, cast to int, as the SDK fetch timeout. Unlike
     * the reward path it does not check initDone, and a null slot is always reported, whatever
     * isBuff says.
     */
    public static void loadSplashAd(final UnionAdSlot adslot, final UnionSplashAd.UnionSplashAdListener splashAdListener, final WaterfallCacheCallback waterfallCacheCallback, final String sceneId, final long maxLoadTime, final boolean isBuff) {
        if (adslot == null) {
            if (splashAdListener != null) {
                splashAdListener.onError(60001, "请求vivo开屏广告错误");
            }
            AdReporter.reportLoadError(adslot == null ? 0 : adslot.getSlotId(), "vv", 60001, "");
            BLogger.e("UAD_LOG", "请求vivo开屏广告错误 60001", true);
            return;
        }
        AdReporter.reportSplashStart(adslot, "vv");
        BLogger.d("UAD_LOG", "请求vivo开屏广告 unitId=" + adslot.getUnitId() + " timeout=" + maxLoadTime);
        final SplashAdWrapper splashAdWrapper = new SplashAdWrapper("vv");

        AdParams.Builder adParamsBuilder = new AdParams.Builder(adslot.getUnitId());
        adParamsBuilder.setSplashOrientation(1);
        adParamsBuilder.setFetchTimeout((int) maxLoadTime);

        UnifiedVivoSplashAd splashAd = new UnifiedVivoSplashAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), new UnifiedVivoSplashAdListener() {
            long startTime = System.currentTimeMillis();

            boolean isReport = false;

            @Override
            public void onAdReady(@NonNull View adView) {
                // Keeps the delivered view in the wrapper for display; the SDK ad object itself
                // was stored before loadAd.
                splashAdWrapper.setVivoSplashAdView(adView);
                AdInfo adInfo = AdInfo.create(adslot.getSlotId(), adslot.getUnitId(), splashAdWrapper.getVivoSplashAd());
                adInfo.sceneId = sceneId;
                try {
                    // Only switch 2 takes the bid price here, with priceLevel supplied by the SDK;
                    // switch 3 falls back to the slot cpm, unlike the reward path.
                    if ("2".equals(adslot.getWf_switch())) {
                        adInfo.price = splashAdWrapper.getVivoSplashAd().getPrice();
                        adInfo.priceLevel = splashAdWrapper.getVivoSplashAd().getPriceLevel();
                        float price = splashAdWrapper.getVivoSplashAd().getPrice() / 100.0f;
                        adInfo.cpm = String.format("%.2f", price).replace(",", ".");
                    } else {
                        adInfo.cpm = adslot.getCpm();
                    }
                } catch (Exception e) {
                    //ignore exception
                }
                adInfo.wfSort = adslot.getWf_sort();
                adInfo.wfSwitch = adslot.getWf_switch();
                adInfo.appInfo = adslot.getAppInfo();
                adInfo.webInfo = adslot.getWebInfo();
                adInfo.unitId = adslot.getUnitId();
                adInfo.validTime = adslot.getValid_time();
                adInfo.loadDuration = System.currentTimeMillis() - adslot.getStartFetchTime();
                splashAdWrapper.setAdInfo(adInfo);
                AdReporter.reportLoadSuccess(adInfo);
                adInfo.loadDuration = 0;
                if (splashAdListener != null) {
                    splashAdListener.onLoad(splashAdWrapper);
                }
                BLogger.d("UAD_LOG", "2".equals(adInfo.wfSwitch) ? "请求VV bidding开屏广告成功 cpm=" + adInfo.cpm : "请求VV开屏广告成功 cpm=" + adInfo.cpm);

            }

            @Override
            public void onAdFailed(@NonNull VivoAdError vivoAdError) {
                if (!isBuff) {
                    AdReporter.reportLoadFail(adslot, "vv", vivoAdError.getCode() + ":" + vivoAdError.getMsg());
                }
                BLogger.e("UAD_LOG", "请求VV开屏广告失败 " + vivoAdError.getCode() + " : " + vivoAdError.getMsg(), true);
                // Moves to the next waterfall source when one remains; otherwise the listener gets
                // the SDK code with a prefixed message.
                if (waterfallCacheCallback != null && !waterfallCacheCallback.isEmpty()) {
                    waterfallCacheCallback.loadNext("vv");
                } else if (splashAdListener != null) {
                    splashAdListener.onError(vivoAdError.getCode(), "请求VV开屏广告失败 " + vivoAdError.getMsg());
                }
            }

            @Override
            public void onAdShow() {
                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdShow(null);
                }
                AdReporter.reportShow(splashAdWrapper.getAdInfo());
            }

            @Override
            public void onAdSkip() {
                AdReporter.reportSkip(splashAdWrapper.getAdInfo());
                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdSkip();
                }
            }

            @Override
            public void onAdClick() {
                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdClick(null);
                }
                AdReporter.reportClick(splashAdWrapper.getAdInfo());
                // Installable ads are registered with InstallTracker here, not with this class's
                // installListeners as the reward and full-screen paths do; isReport limits this to
                // the first click.
                if (null != splashAdWrapper.getAdInfo() && splashAdWrapper.getAdInfo().installable && !isReport) {
                    AdReporter.reportClickOnce(splashAdWrapper.getAdInfo());
                    InstallTracker.addInstallListener(splashAdWrapper.getAdInfo().packageName, splashAdWrapper.getAdInfo());
                    isReport = true;
                }
            }

            @Override
            public void onAdTimeOver() {
                AdReporter.reportTimeOver(splashAdWrapper.getAdInfo());
                if (splashAdWrapper.getInteractionListener() != null) {
                    splashAdWrapper.getInteractionListener().onAdTimeOver();
                }
            }
        }, adParamsBuilder.build());
        // Stored before loadAd so onAdReady and the bid notices can reach the SDK object through
        // the wrapper.
        splashAdWrapper.setVivoSplashAd(splashAd);
        splashAd.loadAd();
    }


    /**
     * Both arguments must be the same ad type. Mixed types do nothing. A reward ad is also cast to
     * RewardAdWrapper to reach the SDK object. Any exception is reported as a bid error, not thrown.
     */
    public static void reportBidWin(long reportTime, Object selfAd, Object otherAd) {
        try {
            // The SDK win notice always carries 0, while the log line shows the ad's stored price.
            if (selfAd instanceof UnionRewardVideoAd && otherAd instanceof UnionRewardVideoAd) {
                String unionAdId = AdTool.getAdTool().getAdxManager().getAdUnionId();
                if ((null != selfAd && null != ((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId))) {
                    BLogger.d("UAD_BIDDING_LOG", "VV sendWinNotification setBidEcpm=" + ((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId).price, true);
                    ((RewardAdWrapper) selfAd).rewardAd.sendWinNotification(0);
                    AdReporter.reportBidResult("vv", reportTime, ((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId), otherAd, "third_bidding_win");
                }
            } else if (selfAd instanceof UnionSplashAd && otherAd instanceof UnionSplashAd) {
                if (null != selfAd && null != ((UnionSplashAd) selfAd).getAdInfo()) {
                    BLogger.d("UAD_BIDDING_LOG", "开屏VV sendWinNotification setBidEcpm=" + ((UnionSplashAd) selfAd).getAdInfo().price, true);
                    ((UnionSplashAd) selfAd).getVivoSplashAd().sendWinNotification(0);
                    AdReporter.reportBidResult("vv", reportTime, ((UnionSplashAd) selfAd).getAdInfo(), otherAd, "third_bidding_win");
                }
            }
        } catch (Exception e) {
            AdReporter.reportBidError("vv", reportTime, "third_bidding_win", e.getLocalizedMessage());
        }
    }

    /**
     * Sends a loss notice to the vivo ad held in otherAd and reports the outcome. The type branch
     * is chosen when either argument matches, and any exception, including a failed cast or number
     * parse, is logged and reported as a bid error rather than thrown.
     */
    public static void reportBidLoss(long reportTime, Object selfAd, Object otherAd) {
        try {
            String unionAdId = AdTool.getAdTool().getAdxManager().getAdUnionId();
            if ((selfAd instanceof UnionRewardVideoAd) || (otherAd instanceof UnionRewardVideoAd)) {
                if (null != selfAd && null != ((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId)) {
                    int defaultLossPrice = AdTool.getAdTool().getAdxManager().getLowestCpm(((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId).slotId);
                    // A stored cpm of 1 is replaced by the slot's lowest cpm times 100. Example:
                    // lowest cpm 5 gives 500, so reportPrice is 50000; a cpm of 12.34 gives
                    // 1234.0, sent as int 1234 with reason 1.
                    String cpm = "1".equals(((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId).cpm) ? defaultLossPrice * 100 + "" : ((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId).cpm;
                    double reportPrice = Double.parseDouble(cpm) * 100;
                    BLogger.d("UAD_BIDDING_LOG", "VV sendLossNotification reportPrice=" + reportPrice, true);
                    ((RewardAdWrapper) otherAd).rewardAd.sendLossNotification(1, (int) reportPrice);
                    AdReporter.reportBidResult("vv", reportTime, ((UnionRewardVideoAd) selfAd).getAdInfo(unionAdId), otherAd, "third_bidding_loss");
                } else {
                    // With no own ad but another present, the notice carries the average cpm for
                    // reportTime, truncated to int, with reason 10001, and the result is reported
                    // with null ad info; when both are null nothing is sent.
                    if (null == selfAd && null != otherAd) {
                        double avgCpm = AdTool.getAdTool().getAdxManager().getAvgCpm(reportTime);
                        BLogger.d("UAD_BIDDING_LOG", "VV sendLossNotification avgCpm=" + avgCpm + " win_bidder=onLine", true);
                        ((RewardAdWrapper) otherAd).rewardAd.sendLossNotification(10001, (int) avgCpm);
                        AdReporter.reportBidResult("vv", reportTime, null, otherAd, "third_bidding_loss");
                    }
                }
            } else if (selfAd instanceof UnionSplashAd || otherAd instanceof UnionSplashAd) {
                // Price is the self splash ad's cpm times 100, so 8.5 gives 850; the notice goes
                // to otherAd's splash object with reason 10001.
                double reportPrice = Double.parseDouble(((UnionSplashAd) selfAd).getAdInfo().cpm) * 100;
                BLogger.d("UAD_BIDDING_LOG", "开屏VV sendLossNotification reportPrice=" + reportPrice, true);
                ((UnionSplashAd) otherAd).getVivoSplashAd().sendLossNotification(10001, (int) reportPrice);
                AdReporter.reportBidResult("vv", reportTime, null, otherAd, "third_bidding_loss");
            }

        } catch (Exception e) {
            BLogger.e("UAD_BIDDING_LOG", "sendLossNotification error=" + e.getMessage());
            AdReporter.reportBidError("vv", reportTime, "third_bidding_loss", e.getLocalizedMessage());
        }
    }

    public static long getLastShowTime() {
        return lastShowTime;
    }

    /**
     * Returns the value it stored, so a caller can stamp and use the time in one expression.
     */
    public static long setLastShowTime(long lastShowTime) {
        VivoAdHelper.lastShowTime = lastShowTime;
        return lastShowTime;
    }

    /**
     * Loads a vivo interstitial video. Load outcome, show, close and click go to a
     * VivoFullScreenListener, while this media listener only forwards completion. Like the splash
     * path it does not check initDone; a null slot fails with 60001, reported only when isBuff is
     * false.
     */
    public static void loadFullScreenVideo(final UnionAdSlot adslot, final UnionFullScreenVideoAd.UnionFullScreenVideoAdListener fullScreenVideoAdListener, final WaterfallCacheCallback waterfallCacheCallback,
                                           final String sceneId, final boolean isBuff) {
        if (adslot == null) {
            if (fullScreenVideoAdListener != null) {
                fullScreenVideoAdListener.onError(60001, "请求vivo全屏插屏广告错误");
            }
            if (!isBuff) {
                AdReporter.reportLoadError(adslot == null ? 0 : adslot.getSlotId(), "vv", 60001, "");
            }
            BLogger.e("UAD_LOG", "请求vivo全屏插屏广告错误 60001", true);
            return;
        }
        AdReporter.reportLoadStart(adslot, "vv", isBuff);
        final InterstitialAdWrapper interstitialAdWrapper = new InterstitialAdWrapper("vv");

        AdParams.Builder adParamsBuilder = new AdParams.Builder(adslot.getUnitId());
        AdParams params = adParamsBuilder.build();
        UnifiedVivoInterstitialAd unifiedVivoInterstitialAd = new UnifiedVivoInterstitialAd(UnionActivityUtils.getInstance().getCurrentNotAdActivity(), params, new VivoFullScreenListener(adslot, interstitialAdWrapper, sceneId, isBuff, fullScreenVideoAdListener, waterfallCacheCallback));
        unifiedVivoInterstitialAd.setMediaListener(new MediaListener() {
            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoPause() {

            }

            @Override
            public void onVideoPlay() {

            }

            @Override
            public void onVideoError(VivoAdError vivoAdError) {

            }

            @Override
            public void onVideoCompletion() {
                // Completion reaches the interaction listener before the report, the reverse of
                // the reward path's order.
                if (interstitialAdWrapper.getAdInteractionListener() != null) {
                    interstitialAdWrapper.getAdInteractionListener().onVideoComplete();
                }
                AdReporter.reportVideoComplete(interstitialAdWrapper.getAdInfo());
            }

            @Override
            public void onVideoCached() {

            }
        });
        // Set before loadVideoAd so VivoFullScreenListener.onAdReady can read the SDK object
        // through the wrapper.
        interstitialAdWrapper.interstitialAd = unifiedVivoInterstitialAd;
        unifiedVivoInterstitialAd.loadVideoAd();
    }

    public static void showInterstitialAd(UnifiedVivoInterstitialAd unifiedVivoInterstitialAd, Activity activity) {
        // A null ad is a no-op.
        if (null != unifiedVivoInterstitialAd) {
            unifiedVivoInterstitialAd.showVideoAd(activity);
        }
    }

    /**
     * 注册安装监听
     */
    public static void registerInstallListener(String pkgName, AdInfo adInfo) {
        // Ignores an empty package name or null info; a repeated package name replaces the earlier
        // AdInfo.
        if (!TextUtils.isEmpty(pkgName) && null != adInfo) {
            if (installListeners == null) {
                installListeners = new WeakHashMap<>();
            }
            BLogger.d("UAD_LOG", "添加进Vivo安装监听队列 " + pkgName);
            installListeners.put(pkgName, adInfo);
        }
    }
}
