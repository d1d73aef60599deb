/*
 * Loads full-screen video ads for one slot, one layer at a time, from shared per-slot queues in
 * AdCache. Each layer comes from the retry queue when the slot's retry count is positive,
 * otherwise from the bidding queue when the slot is bidding, otherwise from the serial waterfall
 * queue. Each loadNext() call submits a pool task. The task waits on the shared CyclicBarrier if
 * one was given, then under a class-wide lock takes the queue head, copies its sort, valid time
 * and cpm into the slot, removes it, and hands the source and unit ids to dispatchLoad().
 * onSuccess() submits tasks that keep joining barrier rounds so the other parties can get past,
 * until a success count or a pending-ad count shows enough ads.
 */
package ad.waterfall;

import android.os.Handler;
import android.os.Looper;

import ad.vivo.GdtAdLoader;
import ad.vivo.SspAdLoader;
import ad.vivo.TtAdLoader;
import ad.vivo.VivoAdHelper;
import ads.dispatch.AdCache;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.O00000Oo.O00000o0;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.utils.ExecutorServiceFactory;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CyclicBarrier;

public class FullScreenVideoWaterfall implements WaterfallCacheCallback {

    public UnionAdSlot slot;
    /**
     * Counts the layers this instance has taken from a queue; loadNext() raises it once per
     * dispatched layer.
     */
    public int layerIndex = 0;
    /**
     * Raised on pool threads before each barrier wait; in this class it is only read for logging.
     */
    public int awaitCount ;
    /**
     * Bound to the main looper; dispatchLoad() creates it again if it is null.
     */
    public Handler handler;
    /**
     * May be shared with other waterfalls. When it is null, loadNext() tasks load without waiting
     * and onSuccess() submits nothing.
     */
    public CyclicBarrier barrier;
    public UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener;
    /**
     * Passed unchanged to every source loader in dispatchLoad().
     */
    public boolean isBackup;

    public FullScreenVideoWaterfall(UnionAdSlot slot, UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener, boolean isBackup, CyclicBarrier barrier) {
        // If slot is null the log line throws, but all fields are already assigned by then, so the
        // object is still built.
        try {
            this.isBackup = isBackup;
            this.slot = slot;
            this.listener = listener;
            this.barrier = barrier;
            handler = new Handler(Looper.getMainLooper());
            BLogger.d("UAD_LOG", "WaterFullScreenVideoAdBackup obj:" + this.hashCode() + "size=" + slot.getReq_count());
        } catch (Exception e) {

        }
    }

    @Override
    public boolean isEmpty() {
        // With no slot or listener the queues are not consulted, and the result is true.
        if (slot != null && listener != null) {
            // The retry queue takes precedence over bidding and serial whenever the retry count is
            // positive. loadNext() picks its queue by the same order, so the two must stay in step.
            if (slot.getRty_cn() > 0) {
                // A missing key and an empty vector both count as empty.
                return !AdCache.retryMap.containsKey(slot.getSlotId()) || AdCache.retryMap.get(slot.getSlotId()).size() == 0;
            }
            if (slot.isBidding()) {
                return !AdCache.biddingMap.containsKey(slot.getSlotId()) || AdCache.biddingMap.get(slot.getSlotId()).size() == 0;
            } else {
                return !AdCache.waterfallMap.containsKey(slot.getSlotId()) || AdCache.waterfallMap.get(slot.getSlotId()).size() == 0;
            }
        }
        return true;
    }

    @Override
    public void onSuccess() {
        // The slot's wfIsBf setting chooses the mode: counting successes against a target, or
        // checking pending ads.
        if (AdTool.getAdTool().getAdxManager().wfIsBf(slot.getSlotId())) {
            if (barrier != null) {
                // Incremented on the calling thread before the task is submitted, so the task's
                // first read already includes this success.
                AdCache.successCounts.put(slot.getSlotId(), AdCache.successCounts.get(slot.getSlotId()) + 1);
                ExecutorServiceFactory.getThreadPool(1).submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            awaitCount++;
                            BLogger.d("UAD_LOG", "await2瀑布流缓存成功等待ing  slotId:" + slot.getSlotId() + "successCount=" + AdCache.successCounts.get(slot.getSlotId()));
                            // Target count: for example, a request count of 3 becomes 6 when the
                            // retry count is positive, since retries add a second pass.
                            int count = AdTool.getAdTool().getAdxManager().getWfReqCount(slot.getSlotId());
                            if (slot.getRty_cn()>0){
                                count = count*2;
                            }
                            // With a target of 6, a success count of 6 still waits one round and
                            // then returns below; at 7 the wait is skipped.
                            if (AdCache.successCounts.get(slot.getSlotId()) <= count) {
                                barrier.await();
                            }
                            // Once the target is reached this task stops joining rounds, leaving
                            // the barrier to the remaining parties.
                            if ( AdCache.successCounts.get(slot.getSlotId()) >= count) {
                                return;
                            }
                            // The number of remaining source entries sets how many more barrier
                            // rounds this task joins. It matches the loadNext() tasks that still have
                            // to pass the barrier.
                            Vector<AdSetting.Data.As.Wf.So> list = AdCache.waterfallMap.get(slot.getSlotId());
                            int length;
                            if (slot.getRty_cn()>0){
                                list = AdCache.retryMap.get(slot.getSlotId());
                                length = list.size();
                            }else if (slot.isBidding()) {
                                // The bidding branch takes the bidding queue's size, while the
                                // list from the serial queue is only used by the other branches.
                                length = AdCache.biddingMap.get(slot.getSlotId()).size();
                            } else {
                                length = list.size();
                            }
                            BLogger.d("UAD_LOG", "等待length=" + length );
                            // Each iteration is one more barrier round, and the task exits early
                            // as soon as the success count reaches the target.
                            for (int i = 0; i < length; i++) {
                                BLogger.d("UAD_LOG", "线程obj:" + FullScreenVideoWaterfall.this.hashCode() + " 缓存成功等待第 " + i + "次");
                                barrier.await();
                                if ( AdCache.successCounts.get(slot.getSlotId()) >= count) {
                                    BLogger.d("UAD_LOG", "并发结束");
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            // In this mode no success count is kept, and the decision rests on the pending maps
            // after the first round.
            if (barrier != null) {
                ExecutorServiceFactory.getThreadPool(1).submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            awaitCount++;
                            BLogger.d("UAD_LOG", "瀑布流缓存成功等待ing  slotId:" + slot.getSlotId() + "awaitCount=" + awaitCount);
                            // The first wait pairs with the loadNext() tasks. Further rounds are
                            // joined only while the loaded ads for the slot are fewer than the
                            // request count.
                            barrier.await();
                            int length = AdTool.getAdTool().getAdxManager().getWfReqCount(slot.getSlotId());
                            BLogger.d("UAD_LOG", "瀑布流缓存成功等待ing--> after await "+length);
                            // && binds tighter than ||, so either map alone is enough. For
                            // example, with a request count of 3 and 2 pending ads for the slot,
                            // the task joins 3 more rounds.
                            if (AdCache.pendingMap.size() > 0 && AdCache.pendingMap.containsKey(slot.getSlotId()) && AdCache.pendingMap.get(slot.getSlotId()) != null && AdCache.pendingMap.get(slot.getSlotId()).size() < length ||
                                    AdCache.pendingOtherMap.size() > 0 && AdCache.pendingOtherMap.containsKey(slot.getSlotId()) && AdCache.pendingOtherMap.get(slot.getSlotId()) != null && AdCache.pendingOtherMap.get(slot.getSlotId()).size() < length) {
                                for (int i = 0; i < length; i++) {
                                    BLogger.d("UAD_LOG", "瀑布流缓存成功等待ing " + i + " slotId:" + slot.getSlotId());
                                    barrier.await();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFail(String err) {

    }

    @Override
    public void onRewardLoaded(List<String> list, UnionRewardVideoAd ad) {

    }

    @Override
    public void loadNext(String code) {

        // When slot or listener is null, nothing is submitted and no barrier party is added.
        if (slot != null && listener != null) {
            // Returns before submitting when the chosen queue is missing or empty, so no task
            // waits on the barrier for a layer that does not exist.
            if (slot.getRty_cn()>0){
                if (AdCache.retryMap.get(slot.getSlotId()) == null || AdCache.retryMap.get(slot.getSlotId()).size() == 0) {
                    return;
                }
            }else if (slot.isBidding()) {
                if (AdCache.biddingMap.get(slot.getSlotId()) == null || AdCache.biddingMap.get(slot.getSlotId()).size() == 0) {
                    return;
                }
            } else {
                if (AdCache.waterfallMap.get(slot.getSlotId()) == null || AdCache.waterfallMap.get(slot.getSlotId()).size() == 0) {
                    return;
                }
            }
            ExecutorServiceFactory.getThreadPool(1).submit(new Runnable() {
                @Override
                public void run() {
                    // The task blocks until the barrier's party count is reached by this and the
                    // other tasks sharing it, so the layers of one round start together. If the
                    // barrier breaks or the thread is interrupted, the error is printed and the
                    // task still goes on to load.
                    if (barrier != null) {
                        try {
                            BLogger.e("UAD_LOG", Thread.currentThread().getName() + "：" + slot.getSlotId() + " cyclicBarrier obj:" + FullScreenVideoWaterfall.this.hashCode());
                            awaitCount++;
                            BLogger.e("UAD_LOG", "awaitCount=" + awaitCount);
                            barrier.await();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String id, unitId;
                    // The lock is on the class, not the instance, because the AdCache queues are
                    // static and shared, so two instances cannot take the same head entry.
                    synchronized (FullScreenVideoWaterfall.class) {
                        // Another task may have taken the last layer since loadNext() looked.
                        if (isEmpty()) {
                            return;
                        }
                        Vector<AdSetting.Data.As.Wf.So> list;
                        // Same queue order as isEmpty() and loadNext().
                        if (slot.getRty_cn()>0){
                            id = AdCache.retryMap.get(slot.getSlotId()).get(0).getId();
                            unitId = AdCache.retryMap.get(slot.getSlotId()).get(0).getSi();
                            BLogger.d("UAD_LOG", "瀑布流重试请求长度： " + AdCache.retryMap.get(slot.getSlotId()).size());
                            layerIndex++;
                            list = AdCache.retryMap.get(slot.getSlotId());
                            BLogger.d("UAD_LOG", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + slot.getSlotId() + " 下一层：" + id + " unitId:" + unitId + " sort:" + AdCache.retryMap.get(slot.getSlotId()).get(0).getPos() + " obj:" + FullScreenVideoWaterfall.this.hashCode());
                            // The head entry's sort, valid time and cpm are copied into the slot
                            // before the entry is removed, so the loader sees this layer's values.
                            slot.setAdCount(1);
                            slot.setWf_sort(AdCache.retryMap.get(slot.getSlotId()).get(0).getPos() + "");
                            slot.setWf_switch("1");
                            slot.setValid_time(AdCache.retryMap.get(slot.getSlotId()).get(0).getVt());
                            slot.setCpm(AdCache.retryMap.get(slot.getSlotId()).get(0).getCpm());
                        }else  if (slot.isBidding()) {
                            id = AdCache.biddingMap.get(slot.getSlotId()).get(0).getId();
                            unitId = AdCache.biddingMap.get(slot.getSlotId()).get(0).getSi();
                            BLogger.d("UAD_LOG", "瀑布流竞价请求列表长度： " + AdCache.biddingMap.get(slot.getSlotId()).size());
                            layerIndex++;
                            list = AdCache.biddingMap.get(slot.getSlotId());
                            BLogger.d("UAD_LOG", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + slot.getSlotId() + " 下一层：" + id + " unitId:" + unitId + " sort:" + AdCache.biddingMap.get(slot.getSlotId()).get(0).getPos() + " obj:" + FullScreenVideoWaterfall.this.hashCode());
                            slot.setAdCount(1);
                            slot.setWf_sort(AdCache.biddingMap.get(slot.getSlotId()).get(0).getPos() + "");
                            slot.setWf_switch("1");
                            slot.setValid_time(AdCache.biddingMap.get(slot.getSlotId()).get(0).getVt());
                            slot.setCpm(AdCache.biddingMap.get(slot.getSlotId()).get(0).getCpm());
                        } else {
                            id = AdCache.waterfallMap.get(slot.getSlotId()).get(0).getId();
                            unitId = AdCache.waterfallMap.get(slot.getSlotId()).get(0).getSi();
                            BLogger.d("UAD_LOG", "瀑布流串行请求列表长度： " + AdCache.waterfallMap.get(slot.getSlotId()).size());
                            layerIndex++;
                            list = AdCache.waterfallMap.get(slot.getSlotId());
                            BLogger.d("UAD_LOG", Thread.currentThread().getName() + "瀑布流激励视频广告位 " + slot.getSlotId() + " 下一层：" + id + " unitId:" + unitId + " sort:" + AdCache.waterfallMap.get(slot.getSlotId()).get(0).getPos() + " obj:" + FullScreenVideoWaterfall.this.hashCode());
                            slot.setAdCount(1);
                            slot.setWf_sort(AdCache.waterfallMap.get(slot.getSlotId()).get(0).getPos() + "");
                            slot.setWf_switch("1");
                            slot.setValid_time(AdCache.waterfallMap.get(slot.getSlotId()).get(0).getVt());
                            slot.setCpm(AdCache.waterfallMap.get(slot.getSlotId()).get(0).getCpm());
                        }
                        // Removing the head makes the next loadNext() take the next layer.
                        list.remove(0);
                    }
                    // Runs outside the lock, so other tasks can take their layers while this one
                    // loads.
                    dispatchLoad(FullScreenVideoWaterfall.this, id, unitId, code);
                }
            });

        }
    }

    @Override
    public void loadFrom(String name, String code) {

    }

    /**
     * Chooses the loader by source id and passes the waterfall itself along with the listener, the
     * code and the backup flag.
     */
    public static void dispatchLoad(FullScreenVideoWaterfall waterfall, String id, String unitId, String code) {
        if (waterfall.handler == null) {
            waterfall.handler = new Handler(Looper.getMainLooper());
        }
        // Every source gets the unit id, but only the gdt, ssp, ks and vv sources also get an app
        // id set here.
        waterfall.slot.setUnitId(unitId);
        if ("tt".equals(id)) {
            TtAdLoader.loadFullScreenVideo(waterfall.slot, waterfall.listener, waterfall, code, waterfall.isBackup);
        } else if ("gdt".equals(id)) {
            waterfall.slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            GdtAdLoader.loadFullScreenVideo(waterfall.slot, waterfall.listener, waterfall, code, waterfall.isBackup);
        } else if ("ssp".equals(id)) {
            waterfall.slot.setAppId(AdUnionTool.getAdTool().getAppId("ssp"));
            SspAdLoader.loadFullScreenVideo(waterfall.slot, waterfall.listener, waterfall, code, waterfall.isBackup);
        } else if ("ks".equals(id)) {
            waterfall.slot.setAppId(AdUnionTool.getAdTool().getAppId("ks"));
            O00000o0.䁒(waterfall.slot, waterfall.listener, waterfall, code, waterfall.isBackup);
        } else if ("vv".equals(id)) {
            waterfall.slot.setAppId(AdUnionTool.getAdTool().getAppId("vv"));
            VivoAdHelper.loadFullScreenVideo(waterfall.slot, waterfall.listener, waterfall, code, waterfall.isBackup);
        } else {
            TtAdLoader.loadFullScreenVideo(waterfall.slot, waterfall.listener, waterfall, code, waterfall.isBackup);
        }
    }
}
