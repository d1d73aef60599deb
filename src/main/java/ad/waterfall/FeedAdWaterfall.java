/*
 * Loads one feed ad for a slot from a fallback source. loadNext() maps the code "tt", in any
 * letter case, to the gdt source and any other code to the tt source, then passes it to
 * loadFrom(). loadFrom() fills in the slot's ad count, unit id and, for gdt, app id, then calls
 * that source's loader with the code.
 */
package ad.waterfall;

import android.util.Log;

import ad.vivo.GdtAdLoader;
import ad.vivo.SspAdLoader;
import ad.vivo.TtAdLoader;

import com.liquid.adx.sdk.AdTool;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFeedAd;
import com.liquid.union.sdk.UnionRewardVideoAd;

import java.util.List;

public final class FeedAdWaterfall implements WaterfallCacheCallback {

    public UnionAdSlot slot;
    public UnionFeedAd.UnionFeedAdListener listener;
    public boolean started;

    public FeedAdWaterfall(UnionAdSlot slot, UnionFeedAd.UnionFeedAdListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    /**
     * Becomes true after the first loadNext() and stays true.
     */
    @Override
    public boolean isEmpty() {
        return started;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFail(String err) {

    }

    @Override
    public void onRewardLoaded(List<String> list, UnionRewardVideoAd ad) {

    }

    @Override
    public void loadNext(String code) {
        // Set before any check, so isEmpty() returns true from here on even when loadFrom() loads
        // nothing because slot or listener is null.
        this.started = true;
        String id;
        // For example, "TT" or "tt" gives the gdt source, while "ks" or null gives the tt source;
        // the ssp branch of loadFrom() is never chosen from here.
        if ("tt".equalsIgnoreCase(code)) {
            id = "__sdk__gdt";
        } else {
            id = "__sdk__tt";
        }
        loadFrom(id, code);
    }

    @Override
    public void loadFrom(String name, String code) {
        if (slot == null || listener == null) {
            return;
        }
        Log.d("UAD_LOG", "信息流广告位 " + slot.getSlotId() + " 用 " + name + " 补余");
        // A fill request asks for exactly one ad, whichever source serves it.
        slot.setAdCount(1);
        if ("__sdk__gdt".equals(name)) {
            slot.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "gdt"));
            // Slot type 1 goes through the gdt banner loader; every other type goes through the
            // gdt feed loader.
            if (slot.getSlotType()==1){
                GdtAdLoader.loadBanner(slot, listener, null, "");
            }else{
                GdtAdLoader.loadFeed(slot, listener, null, "",false);
            }

        } else if ("__sdk__ssp".equals(name)) {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "ssp"));
            SspAdLoader.loadFeed(slot, listener, null, code,false);
        } else {
            slot.setUnitId(AdTool.getAdTool().getAdxManager().getAdUnitId(slot.getSlotId(), "tt"));
            TtAdLoader.loadFeed(slot, listener, null, code,false);
        }
    }
}
