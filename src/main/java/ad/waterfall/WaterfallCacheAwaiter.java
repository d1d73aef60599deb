/*
 * Runs on a pool thread after a load succeeds in the concurrent (wfIsBf) mode. It waits at the
 * owner's shared barrier until the slot's success count in AdCache reaches the waterfall request
 * count, then stops. It waits once at most for that check, then at most once for each entry in the
 * slot's layer list. The owner's await counter is bumped before any wait.
 */
package ad.waterfall;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;
import com.liquid.adx.sdk.tracker.report.util.BLogger;

import ads.dispatch.AdCache;

import java.util.Vector;

public final class WaterfallCacheAwaiter implements Runnable {
    /**
     * Owning loader: supplies the slot, the shared CyclicBarrier and the await counter that this
     * task reads and bumps.
     */
    public final WaterfallRewardVideoBackup owner;

    public WaterfallCacheAwaiter(WaterfallRewardVideoBackup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            WaterfallRewardVideoBackup.incrementAwaitCount(owner);

            BLogger.d("UAD_LOG", "await2瀑布流缓存成功等待ing  slotId:" + owner.adSlot.getSlotId() + "successCount=" + AdCache.successCounts.get(owner.adSlot.getSlotId()));
            int reqCount = AdTool.getAdTool().getAdxManager().getWfReqCount(owner.adSlot.getSlotId());
            // A retry count above zero doubles the target, so a request count of 3 becomes 6.
            if (owner.adSlot.getRty_cn() > 0) {
                reqCount += reqCount;
            }
            // Waits once when successes have not passed the target; with target 6, a count of 6
            // still waits here.
            if (AdCache.successCounts.get(owner.adSlot.getSlotId()) <= reqCount) {
                owner.barrier.await();
            }
            // The target is reached, either already or after that first wait, so no layer-based
            // waits follow.
            if (AdCache.successCounts.get(owner.adSlot.getSlotId()) >= reqCount) {
                return;
            }
            // The list the slot's flags pick sets len; other-flagged slots without retry use
            // waterfallMap's length.
            int len;
            Vector<AdSetting.Data.As.Wf.So> vector = null;
            if (owner.adSlot.getRty_cn() > 0) {
                vector = AdCache.retryMap.get(owner.adSlot.getSlotId());
                len = vector.size();
            } else if (owner.adSlot.isBidding()) {
                vector = AdCache.biddingMap.get(owner.adSlot.getSlotId());
                len = vector.size();
            } else if (owner.adSlot.isHigh()) {
                vector = AdCache.highMap.get(owner.adSlot.getSlotId());
                len = vector.size();
            } else {
                len = AdCache.waterfallMap.get(owner.adSlot.getSlotId()).size();
            }
            BLogger.d("UAD_LOG", "等待length=" + len);
            // At most one wait per layer; the success count is checked again after each barrier
            // trip, so the thread leaves as soon as enough loads have succeeded.
            for (int i = 0; i < len; i++) {
                BLogger.d("UAD_LOG", "线程obj:" + owner.hashCode() + " 缓存成功等待第 " + i + "次");
                owner.barrier.await();
                if (AdCache.successCounts.get(owner.adSlot.getSlotId()) >= reqCount) {
                    BLogger.d("UAD_LOG", "并发结束");
                    return;
                }
            }
        } catch (Exception e) {
            // A broken or interrupted barrier, or a missing list, ends the task here; the
            // exception is only printed.
            e.printStackTrace();
        }
    }
}
