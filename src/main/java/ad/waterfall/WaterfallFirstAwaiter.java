/*
 * Runs on a pool thread after a load succeeds outside the concurrent mode. It waits once at the
 * owner's barrier, then reads the waterfall request count. If either of the slot's pending lists
 * in AdCache holds fewer entries than that count, it waits reqCount more times before ending.
 */
package ad.waterfall;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.tracker.report.util.BLogger;

import ads.dispatch.AdCache;

public final class WaterfallFirstAwaiter implements Runnable {
    public final WaterfallRewardVideoBackup owner;

    public WaterfallFirstAwaiter(WaterfallRewardVideoBackup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            WaterfallRewardVideoBackup.incrementAwaitCount(owner);
            BLogger.d("UAD_LOG", "await1瀑布流缓存成功等待ing  slotId:" + owner.adSlot.getSlotId() + "awaitCount=" + owner.awaitCount);
            // This first wait is unconditional, so the request count and pending lists are read
            // only after the barrier trips.
            owner.barrier.await();
            int reqCount = AdTool.getAdTool().getAdxManager().getWfReqCount(owner.adSlot.getSlotId());
            BLogger.d("UAD_LOG", "瀑布流缓存成功等待ing--> after await " + reqCount);
            // Keep waiting while either pending list of the slot holds fewer entries than the request count
            if (AdCache.pendingMap.size() > 0 && AdCache.pendingMap.containsKey(owner.adSlot.getSlotId()) &&
                    AdCache.pendingMap.get(owner.adSlot.getSlotId()) != null && AdCache.pendingMap.get(owner.adSlot.getSlotId()).size() < reqCount
                    || AdCache.pendingOtherMap.size() > 0 && AdCache.pendingOtherMap.containsKey(owner.adSlot.getSlotId()) &&
                    AdCache.pendingOtherMap.get(owner.adSlot.getSlotId()) != null && AdCache.pendingOtherMap.get(owner.adSlot.getSlotId()).size() < reqCount) {
                // With reqCount 3 this means three more barrier trips; the pending list sizes are
                // not checked again between them.
                for (int i = 0; i < reqCount; i++) {
                    BLogger.d("UAD_LOG", "瀑布流缓存成功等待ing " + i + " slotId:" + owner.adSlot.getSlotId());
                    owner.barrier.await();
                }
                return;
            }
            // Both pending lists are absent, null or already at the request count, so there is no
            // extra waiting.
            return;
        } catch (Exception e) {
            // Barrier breakage or interruption ends the task; the exception is only printed.
            e.printStackTrace();
        }
    }
}
