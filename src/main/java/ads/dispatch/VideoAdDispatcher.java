/*
 * Starts a reward-video or full-screen-video load. It copies waterfall fields from AdTypeInfo into
 * the UnionAdSlot, stamps the start time, and hands the slot to the loader chosen by the source
 * string. Source matching ignores case, so "GDT" and "gdt" take the same branch. A null or
 * unlisted source matches no branch and falls through to TtAdLoader. Each load returns right after
 * the first matching loader call.
 */
package ads.dispatch;

import com.liquid.adx.sdk.entity.AdTypeInfo;
import com.liquid.union.sdk.AdUnionTool;
import com.liquid.union.sdk.UnionAdSlot;
import com.liquid.union.sdk.UnionFullScreenVideoAd;
import com.liquid.union.sdk.UnionRewardVideoAd;
import com.liquid.union.sdk.loader.KsAdLoader;

import ad.vivo.AdxRewardVideoLoader;
import ad.vivo.GdtAdLoader;
import ad.vivo.HwRewardVideoLoader;
import ad.vivo.OpRewardVideoLoader;
import ad.vivo.PddRewardVideoLoader;
import ad.vivo.SspAdLoader;
import ad.vivo.TtAdLoader;
import ad.vivo.VivoAdHelper;
import ad.waterfall.WaterfallCacheCallback;

/**
 * 激励视频 / 全屏视频 的 source 分发。
 */
public final class VideoAdDispatcher {

    /**
     * Routes a reward-video request. The adx and ctest sources get the ADX loader with the source
     * passed through. Every other loader gets an empty string as its fourth argument.
     */
    public static void loadRewardVideo(UnionAdSlot slotInfo,
                                       AdTypeInfo adTypeInfo,
                                       UnionRewardVideoAd.UnionRewardVideoAdListener listener,
                                       WaterfallCacheCallback adxListener,
                                       boolean isWebviewRun) {

        String source = adTypeInfo.getSource();
        String unitId = adTypeInfo.getUnitId();

        // These slot fields are set before any branch, so every loader sees them. Only this method
        // sets placement id; the full-screen path does not.
        slotInfo.setPlacementId(adTypeInfo.getPlacementId());
        slotInfo.setCpm(adTypeInfo.getCpm());
        // wf_sort is stored as a string, so a sort of 3 becomes "3".
        slotInfo.setWf_sort(adTypeInfo.getWf_sort() + "");
        slotInfo.setValid_time(adTypeInfo.getValid_time());
        // The timestamp is taken just before dispatch, so each loader measures elapsed fetch time
        // from this call.
        slotInfo.setStartFetchTime(System.currentTimeMillis());

        // Only the adx and ctest branch copies rpm into the slot. These sources never get a unit
        // id here.
        if ("adx".equalsIgnoreCase(source) || "ctest".equalsIgnoreCase(source)) {
            slotInfo.setRpm(adTypeInfo.getRpm());
            AdxRewardVideoLoader.loadRewardVideo(slotInfo, source, listener, adxListener, isWebviewRun);
            return;
        }

        if ("gdt".equalsIgnoreCase(source)) {
            // The gdt branch is the only reward branch that sets an app id, read from AdUnionTool
            // under the key "gdt".
            slotInfo.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slotInfo.setUnitId(unitId);
            GdtAdLoader.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("ssp".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            SspAdLoader.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("pdd".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            PddRewardVideoLoader.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("ks".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            KsAdLoader.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("vv".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            VivoAdHelper.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("op".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            OpRewardVideoLoader.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("hw".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            HwRewardVideoLoader.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        // tt 以及其他未列出的 source 都走默认 loader
        slotInfo.setUnitId(unitId);
        // Reached for tt and for any source no earlier branch matched, including null.
        TtAdLoader.loadRewardVideo(slotInfo, listener, adxListener, "", isWebviewRun);
    }

    /**
     * Routes a full-screen video request like loadFullScreenVideo's reward counterpart. It handles
     * fewer sources: gdt, ssp, ks and vv, with everything else going to TtAdLoader.
     */
    public static void loadFullScreenVideo(UnionAdSlot slotInfo,
                                           AdTypeInfo adTypeInfo,
                                           UnionFullScreenVideoAd.UnionFullScreenVideoAdListener listener,
                                           WaterfallCacheCallback adxListener,
                                           boolean isWebviewRun) {

        String source = adTypeInfo.getSource();
        String unitId = adTypeInfo.getUnitId();

        slotInfo.setCpm(adTypeInfo.getCpm());
        slotInfo.setWf_sort(adTypeInfo.getWf_sort() + "");
        slotInfo.setValid_time(adTypeInfo.getValid_time());
        // 全屏视频标记
        slotInfo.setIs_fs("1");
        slotInfo.setStartFetchTime(System.currentTimeMillis());

        if ("gdt".equalsIgnoreCase(source)) {
            slotInfo.setAppId(AdUnionTool.getAdTool().getAppId("gdt"));
            slotInfo.setUnitId(unitId);
            GdtAdLoader.loadFullScreenVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("ssp".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            SspAdLoader.loadFullScreenVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("ks".equalsIgnoreCase(source)) {
            slotInfo.setUnitId(unitId);
            KsAdLoader.loadFullScreenVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        if ("vv".equalsIgnoreCase(source)) {
            // Unlike the reward path, the vv full-screen branch also sets the app id, read under
            // the key "vv".
            slotInfo.setAppId(AdUnionTool.getAdTool().getAppId("vv"));
            slotInfo.setUnitId(unitId);
            VivoAdHelper.loadFullScreenVideo(slotInfo, listener, adxListener, "", isWebviewRun);
            return;
        }

        // tt 以及其他未列出的 source 都走默认 loader
        slotInfo.setUnitId(unitId);
        // Here pdd, op, hw and adx sources also land on TtAdLoader, because this method has no
        // branch for them.
        TtAdLoader.loadFullScreenVideo(slotInfo, listener, adxListener, "", isWebviewRun);
    }
}
