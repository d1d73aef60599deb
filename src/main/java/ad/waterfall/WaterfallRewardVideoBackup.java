/*
 * Loads a reward video ad for one slot, one layer at a time. loadNext picks one of AdCache's
 * per-slot layer lists by the slot's flags and submits a pool task. That task waits at the shared
 * barrier, then under a global lock takes the list's head, copies its settings into the slot and
 * removes it. It then hands the slot to a network loader chosen by the layer id, with this object
 * as the callback. onFail and loadFrom move on to the next layer, while onSuccess starts an
 * awaiter task that holds a pool thread on the same barrier.
 */
package ad.waterfall;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.O00000Oo.O00000o0;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.utils.ExecutorServiceFactory;

import ad.vivo.AdxRewardVideoLoader;
import ad.vivo.GdtAdLoader;
import ad.vivo.HwRewardVideoLoader;
import ad.vivo.OpRewardVideoLoader;
import ad.vivo.PddRewardVideoLoader;
import ad.vivo.SspAdLoader;
import ad.vivo.TtAdLoader;
import ad.vivo.VivoAdHelper;
import ads.dispatch.AdCache;

import java.util.List;
import java.util.concurrent.CyclicBarrier;

public final class WaterfallRewardVideoBackup implements WaterfallCacheCallback {

    /**
     * Mutated in place by every layer taken, so each loader sees the settings of the layer just
     * removed, plus any rpm left by an earlier one.
     */
    public UnionAdSlot adSlot;
    public UnionRewardVideoAd.UnionRewardVideoAdListener listener;
    /**
     * Static, so one lock guards the shared AdCache lists for every instance, not just this one.
     */
    public static final Object lock = new Object();
    /**
     * Counts layers taken by this instance; each branch of the task bumps it under the lock.
     */
    public int layerIndex;
    public Handler mainHandler;
    /**
     * May be null; then neither onSuccess nor the loadNext task waits, and the task loads straight
     * away.
     */
    public CyclicBarrier barrier;
    /**
     * Bumped before each barrier wait, without the lock, by this class and both awaiters; the
     * shown code reads it only for logging.
     */
    public int awaitCount;
    /**
     * Passed unchanged to every network loader.
     */
    public boolean isRetry;

    /**
     * All fields are assigned before the log line reads slot, so a null slot throws only there.
     * The exception is swallowed and adSlot stays null, which isEmpty and loadNext
     * treat as nothing to load.
     */
    public WaterfallRewardVideoBackup(UnionAdSlot slot,
                                      UnionRewardVideoAd.UnionRewardVideoAdListener listener, boolean isRetry, CyclicBarrier cyclicBarrier) {
        layerIndex = 0;
        try {
            this.isRetry = isRetry;
            this.listener = listener;
            mainHandler = new Handler(Looper.getMainLooper());
            barrier = cyclicBarrier;
            adSlot = slot;
            BLogger.d("UAD_LOG", "WaterfullRewardVideoAdBackup obj:" + this.hashCode()
                    + "size=" + slot.getReq_count());
        } catch (Exception e) {

        }
    }

    /**
     * Post-increment, not synchronized: it returns the old value, so the first call returns 0 and
     * leaves the field at 1.
     */
    public static int incrementLayerIndex(WaterfallRewardVideoBackup backup) {
        return backup.layerIndex++;
    }

    /**
     * Same post-increment pattern as incrementLayerIndex, used by both awaiters and by the
     * loadNext task before they wait.
     */
    public static int incrementAwaitCount(WaterfallRewardVideoBackup backup) {
        return backup.awaitCount++;
    }

    @Override
    public void onSuccess() {
        // In concurrent mode a success increments the slot's shared success counter before the
        // awaiter is submitted, so the awaiter already sees it; a count of 2 becomes 3.
        if (AdTool.getAdTool().getAdxManager().wfIsBf(adSlot.getSlotId())) {
            if (barrier != null) {
                int successCount = AdCache.successCounts.get(adSlot.getSlotId());
                AdCache.successCounts.put(adSlot.getSlotId(), successCount + 1);
                ExecutorServiceFactory.getThreadPool(0).submit(new WaterfallCacheAwaiter(this));
            }
        } else {
            // Non-concurrent mode touches no counter and only starts the first-stage awaiter.
            if (barrier != null) {
                ExecutorServiceFactory.getThreadPool(0).submit(new WaterfallFirstAwaiter(this));
            }
        }
    }


    @Override
    public void onFail(String adapterName) {
        loadNext(adapterName);
    }


    @Override
    public void loadFrom(String errorCode, String adapterName) {
        loadNext(adapterName);
    }

    @Override
    public void onRewardLoaded(List<String> adapterNames, UnionRewardVideoAd cachedAd) {
    }

    @Override
    public boolean isEmpty() {
        // A missing slot or listener counts as empty, which also covers a constructor that threw
        // on a null slot.
        if (adSlot == null || listener == null) {
            return true;
        }

        // The choice order is retry (rty_cn > 0 and not other), then bidding, high, other, then
        // plain waterfall. loadNext and its task use the same order, and changing one
        // alone makes the check and the removal look at different lists.
        if (adSlot.getRty_cn() > 0 && !adSlot.isOtherAD()) {
            // A slot with no entry in the map and a slot with an empty list both count as empty.
            if (!AdCache.retryMap.containsKey(adSlot.getSlotId()) || AdCache.retryMap.get(adSlot.getSlotId()).size() == 0) {
                return true;
            }
        } else if (adSlot.isBidding()) {
            if (!AdCache.biddingMap.containsKey(adSlot.getSlotId()) || AdCache.biddingMap.get(adSlot.getSlotId()).size() == 0) {
                return true;
            }
        } else if (adSlot.isHigh()) {
            if (!AdCache.highMap.containsKey(adSlot.getSlotId()) || AdCache.highMap.get(adSlot.getSlotId()).size() == 0) {
                return true;
            }
        } else if (adSlot.isOtherAD()) {
            if (!AdCache.otherMap.containsKey(adSlot.getSlotId()) || AdCache.otherMap.get(adSlot.getSlotId()).size() == 0) {
                return true;
            }
        } else {
            if (!AdCache.waterfallMap.containsKey(adSlot.getSlotId()) || AdCache.waterfallMap.get(adSlot.getSlotId()).size() == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void loadNext(final String adapterName) {
        if (adSlot == null || listener == null) {
            return;
        }

        if (adSlot.getRty_cn() > 0 && !adSlot.isOtherAD()) {
            // It tests get() for null where isEmpty tests containsKey, so a key mapped to null
            // also stops here, before any task is queued.
            if (AdCache.retryMap.get(adSlot.getSlotId()) == null || AdCache.retryMap.get(adSlot.getSlotId()).size() == 0) {
                return;
            }
        } else if (adSlot.isBidding()) {
            if (AdCache.biddingMap.get(adSlot.getSlotId()) == null || AdCache.biddingMap.get(adSlot.getSlotId()).size() == 0) {
                return;
            }
        } else if (adSlot.isHigh()) {
            if (AdCache.highMap.get(adSlot.getSlotId()) == null || AdCache.highMap.get(adSlot.getSlotId()).size() == 0) {
                return;
            }
        } else if (adSlot.isOtherAD()) {
            if (AdCache.otherMap.get(adSlot.getSlotId()) == null || AdCache.otherMap.get(adSlot.getSlotId()).size() == 0) {
                return;
            }
        } else {
            if (AdCache.waterfallMap.get(adSlot.getSlotId()) == null || AdCache.waterfallMap.get(adSlot.getSlotId()).size() == 0) {
                return;
            }
        }

        // The real work runs on a task from pool 0, the pool the awaiters are also taken from.
        ExecutorServiceFactory.getThreadPool(0).submit(new Runnable() {

            @Override
            public void run() {
                // With a barrier, the task first waits until the barrier's party count of threads
                // has arrived. A broken or interrupted wait is printed, and the task goes on to
                // load anyway.
                if (barrier != null) {
                    try {
                        BLogger.e("UAD_LOG", Thread.currentThread().getName() + "：" + adSlot.getSlotId() + " cyclicBarrier obj:" + WaterfallRewardVideoBackup.this.hashCode());
                        incrementAwaitCount(WaterfallRewardVideoBackup.this);
                        BLogger.e("UAD_LOG", "awaitCount=" + awaitCount);
                        barrier.await();
                    } catch (Exception  e) {
                        e.printStackTrace();
                    }
                }
                String adn = "";
                String unitId = "";
                // Take the head of the slot's layer list and configure the slot with it
                synchronized (lock) {
                    // The AdCache lists are static, so lock is shared by every instance, and
                    // another task may have taken the last layer since loadNext() looked.
                    if (isEmpty()) {
                        // Nothing is left to take, so no loader is called and no callback fires
                        // for this attempt.
                        return;
                    }
                    String placementId = "";
                    // Each branch reads the head entry at index 0 and copies its id, unit,
                    // placement, sort position, valid time and cpm into the slot. It forces ad
                    // count 1 and wf_switch "1", then removes the head so the next call gets the
                    // next layer.
                    if (adSlot.getRty_cn() > 0 && !adSlot.isOtherAD()) {
                        adn = AdCache.retryMap.get(adSlot.getSlotId()).get(0).getId();
                        unitId = AdCache.retryMap.get(adSlot.getSlotId()).get(0).getSi();
                        placementId = AdCache.retryMap.get(adSlot.getSlotId()).get(0).getPi();
                        BLogger.d("UAD_WF_RETRY_LOG", "瀑布流重试请求长度： " + AdCache.retryMap.get(adSlot.getSlotId()).size());

                        layerIndex++;
                        BLogger.d("UAD_WF_RETRY_LOG", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + adSlot.getSlotId() + " 下一层：" + adn + " unitId:" + unitId + " sort:" + AdCache.retryMap.get(adSlot.getSlotId()).get(0).getPos() + " obj:" + WaterfallRewardVideoBackup.this.hashCode());
                        adSlot.setAdCount(1);
                        adSlot.setWf_sort(AdCache.retryMap.get(adSlot.getSlotId()).get(0).getPos() + "");
                        adSlot.setWf_switch("1");
                        adSlot.setValid_time(AdCache.retryMap.get(adSlot.getSlotId()).get(0).getVt());
                        adSlot.setCpm(AdCache.retryMap.get(adSlot.getSlotId()).get(0).getCpm());
                        adSlot.setPlacementId(placementId);
                        // rpm is copied only for adx or ctest layers, and only when it is neither
                        // "0" nor empty; otherwise the slot keeps whatever rpm it already had.
                        if (("adx".equalsIgnoreCase(adn) || "ctest".equalsIgnoreCase(adn)) && !"0".equals(AdCache.retryMap.get(adSlot.getSlotId()).get(0).getRpm()) && !TextUtils.isEmpty(AdCache.retryMap.get(adSlot.getSlotId()).get(0).getRpm())) {
                            adSlot.setRpm(AdCache.retryMap.get(adSlot.getSlotId()).get(0).getRpm());
                        }
                        // The head is removed only after all reads and while the lock is held, so
                        // two tasks can never take the same layer.
                        AdCache.retryMap.get(adSlot.getSlotId()).remove(0);
                    } else if (adSlot.isBidding()) {
                        adn = AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getId();
                        unitId = AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getSi();
                        placementId = AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getPi();

                        BLogger.d("UAD_FOUR", "瀑布流04场景请求列表长度： " + AdCache.biddingMap.get(adSlot.getSlotId()).size());

                        layerIndex++;
                        BLogger.d("UAD_FOUR", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + adSlot.getSlotId() + " 下一层：" + adn + " unitId:" + unitId + " sort:" + AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getPos() + " obj:" + WaterfallRewardVideoBackup.this.hashCode());
                        adSlot.setAdCount(1);
                        adSlot.setWf_sort(AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getPos() + "");
                        adSlot.setWf_switch("1");
                        adSlot.setValid_time(AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getVt());
                        adSlot.setCpm(AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getCpm());
                        adSlot.setPlacementId(placementId);
                        if (("adx".equalsIgnoreCase(adn) || "ctest".equalsIgnoreCase(adn)) && !"0".equals(AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getRpm()) && !TextUtils.isEmpty(AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getRpm())) {
                            adSlot.setRpm(AdCache.biddingMap.get(adSlot.getSlotId()).get(0).getRpm());
                        }
                        // Same head-copy-remove steps on the bidding list, for slots without a
                        // non-other retry count.
                        AdCache.biddingMap.get(adSlot.getSlotId()).remove(0);
                    } else if (adSlot.isHigh()) {
                        adn = AdCache.highMap.get(adSlot.getSlotId()).get(0).getId();
                        unitId = AdCache.highMap.get(adSlot.getSlotId()).get(0).getSi();
                        placementId = AdCache.highMap.get(adSlot.getSlotId()).get(0).getPi();
                        BLogger.d("UAD_FIVE_RETRY", "瀑布流05场景请求列表长度： " + AdCache.highMap.get(adSlot.getSlotId()).size());

                        layerIndex++;
                        BLogger.d("UAD_LOG", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + adSlot.getSlotId() + " 下一层：" + adn + " unitId:" + unitId + " sort:" + AdCache.highMap.get(adSlot.getSlotId()).get(0).getPos() + " obj:" + WaterfallRewardVideoBackup.this.hashCode());
                        adSlot.setAdCount(1);
                        adSlot.setWf_sort(AdCache.highMap.get(adSlot.getSlotId()).get(0).getPos() + "");
                        adSlot.setWf_switch("1");
                        adSlot.setValid_time(AdCache.highMap.get(adSlot.getSlotId()).get(0).getVt());
                        adSlot.setCpm(AdCache.highMap.get(adSlot.getSlotId()).get(0).getCpm());
                        adSlot.setPlacementId(placementId);
                        if (("adx".equalsIgnoreCase(adn) || "ctest".equalsIgnoreCase(adn)) && !"0".equals(AdCache.highMap.get(adSlot.getSlotId()).get(0).getRpm()) && !TextUtils.isEmpty(AdCache.highMap.get(adSlot.getSlotId()).get(0).getRpm())) {
                            adSlot.setRpm(AdCache.highMap.get(adSlot.getSlotId()).get(0).getRpm());
                        }
                        // Same steps on the high list, reached only when the slot is neither in
                        // retry nor bidding.
                        AdCache.highMap.get(adSlot.getSlotId()).remove(0);
                    } else if (adSlot.isOtherAD()) {
                        // Reached by other-flagged slots even when they have a retry count,
                        // because the retry branch excludes them; the log only prefixes a retry
                        // marker.
                        adn = AdCache.otherMap.get(adSlot.getSlotId()).get(0).getId();
                        unitId = AdCache.otherMap.get(adSlot.getSlotId()).get(0).getSi();
                        placementId = AdCache.otherMap.get(adSlot.getSlotId()).get(0).getPi();
                        BLogger.d("UAD_THIRD", (adSlot.getRty_cn() > 0 ? "重试 " : "") + "06场景瀑布流请求列表长度： " + AdCache.otherMap.get(adSlot.getSlotId()).size());

                        layerIndex++;
                        BLogger.d("UAD_THIRD", Thread.currentThread().getName() + " 06场景瀑布流激励视频广告位 " + adSlot.getSlotId() + " 下一层：" + adn + " unitId:" + unitId + " sort:" + AdCache.otherMap.get(adSlot.getSlotId()).get(0).getPos() + " obj:" + WaterfallRewardVideoBackup.this.hashCode());
                        adSlot.setAdCount(1);
                        adSlot.setWf_sort(AdCache.otherMap.get(adSlot.getSlotId()).get(0).getPos() + "");
                        adSlot.setWf_switch("1");
                        adSlot.setValid_time(AdCache.otherMap.get(adSlot.getSlotId()).get(0).getVt());
                        adSlot.setCpm(AdCache.otherMap.get(adSlot.getSlotId()).get(0).getCpm());
                        adSlot.setPlacementId(placementId);
                        if (("adx".equalsIgnoreCase(adn) || "ctest".equalsIgnoreCase(adn)) && !"0".equals(AdCache.otherMap.get(adSlot.getSlotId()).get(0).getRpm()) && !TextUtils.isEmpty(AdCache.otherMap.get(adSlot.getSlotId()).get(0).getRpm())) {
                            adSlot.setRpm(AdCache.otherMap.get(adSlot.getSlotId()).get(0).getRpm());
                        }
                        AdCache.otherMap.get(adSlot.getSlotId()).remove(0);
                    } else {
                        // Plain waterfall list, used when no flag matched; same head-copy-remove
                        // steps.
                        adn = AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getId();
                        unitId = AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getSi();
                        placementId = AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getPi();
                        BLogger.d("UAD_WF_LOG", "瀑布流串行请求列表长度： " + AdCache.waterfallMap.get(adSlot.getSlotId()).size());

                        layerIndex++;
                        BLogger.d("UAD_WF_LOG", Thread.currentThread().getName() + " 瀑布流激励视频广告位 " + adSlot.getSlotId() + " 下一层：" + adn + " unitId:" + unitId + " sort:" + AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getPos() + " obj:" + WaterfallRewardVideoBackup.this.hashCode());
                        adSlot.setAdCount(1);
                        adSlot.setWf_sort(AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getPos() + "");
                        adSlot.setWf_switch("1");
                        adSlot.setValid_time(AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getVt());
                        adSlot.setCpm(AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getCpm());
                        adSlot.setPlacementId(placementId);
                        if (("adx".equalsIgnoreCase(adn) || "ctest".equalsIgnoreCase(adn)) && !"0".equals(AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getRpm()) && !TextUtils.isEmpty(AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getRpm())) {
                            adSlot.setRpm(AdCache.waterfallMap.get(adSlot.getSlotId()).get(0).getRpm());
                        }
                        AdCache.waterfallMap.get(adSlot.getSlotId()).remove(0);
                    }
                }

                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }

                // The unit id is applied after the lock is released, from the local copy taken
                // while it was held.
                adSlot.setUnitId(unitId);
                // Dispatch by layer id: each branch sets that network's app id, then hands the
                // slot, listener and this object as the callback to its loader.
                if ("tt".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                    TtAdLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("gdt".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
                    GdtAdLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("ssp".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                    SspAdLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("pdd".equals(adn)) {
                    // pdd layers take the ssp app id and go through SspAdLoader.
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
                    SspAdLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("ks".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
                    O00000o0.㟂(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("vv".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("vv"));
                    VivoAdHelper.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("op".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("op"));
                    OpRewardVideoLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("hw".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("hw"));
                    HwRewardVideoLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("pdd".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("pdd"));
                    PddRewardVideoLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                } else if ("adx".equals(adn) || "ctest".equals(adn)) {
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("adx"));
                    AdxRewardVideoLoader.loadRewardVideo(adSlot, adn, listener, WaterfallRewardVideoBackup.this, isRetry);
                } else {
                    // Any id not matched above falls back to the tt app id and loader.
                    adSlot.setAppId(AdUnionTool.getAdTool().getAppId("tt"));
                    TtAdLoader.loadRewardVideo(adSlot, listener, WaterfallRewardVideoBackup.this, adapterName, isRetry);
                }
            }
        });
    }

}
