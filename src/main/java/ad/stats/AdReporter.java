/*
 * Writes each ad event as one debug line under the UAD_REPORT tag. Events about a loaded ad print
 * the ad's fields through report, and load-stage events print the request's slot through slot.
 * Load failures reach AdErrorFilter by two routes: reportLoadError passes its code as given, and
 * reportLoadFail first parses the code out of its joined error text. A failure the filter rejects
 * writes no line.
 */
package ad.stats;

import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.union.sdk.UnionAdSlot;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ad.common.AdInfo;
import ads.dispatch.AdErrorFilter;

/**
 * Reports ad events (init, load, show, reward, click, bids) to the ad log, one line per event
 * with the ad's slot, network, unit and price. Load failures are reported only when
 * AdErrorFilter lets them through.
 */
public final class AdReporter {
    private static final String TAG = "UAD_REPORT";
    /**
     * Splits joined text such as "40001:no gdt unit id" into code 40001 and message "no gdt unit
     * id". A leading minus is kept, so "-5:x" gives -5, and DOTALL lets the message span lines.
     */
    private static final Pattern CODE_AND_MSG = Pattern.compile("(-?\\d+)[-:](.*)", Pattern.DOTALL);

    public static void reportInit(String net, int success, String msg) {
        BLogger.d(TAG, "init net=" + net + " success=" + success + " msg=" + msg);
    }

    public static void reportLoadError(long slotId, String net, int code, String msg) {
        // A filtered-out error ends here with no line; every other load_error line carries the raw
        // code and message.
        if (!AdErrorFilter.isReportableError(net, code, msg)) {
            return;
        }
        BLogger.d(TAG, "load_error slot=" + slotId + " net=" + net + " code=" + code + " msg=" + msg);
    }

    public static void reportLoadStart(UnionAdSlot slot, String net, boolean isBuff) {
        BLogger.d(TAG, "load_start " + slot(slot) + " net=" + net + " buff=" + isBuff);
    }

    public static void reportSplashStart(UnionAdSlot slot, String net) {
        BLogger.d(TAG, "splash_start " + slot(slot) + " net=" + net);
    }

    /** The error is the network's code and message joined, "code-msg" or "code:msg". */
    public static void reportLoadFail(UnionAdSlot slot, String net, String error) {
        Matcher m = CODE_AND_MSG.matcher(error);
        // Only text of the form number, separator, message is filtered; text without a leading
        // number, such as "timeout", is always logged as it stands.
        if (m.matches() && !AdErrorFilter.isReportableError(net, Integer.parseInt(m.group(1)), m.group(2))) {
            return;
        }
        BLogger.d(TAG, "load_fail " + slot(slot) + " net=" + net + " error=" + error);
    }

    public static void reportLoadSuccess(AdInfo info) {
        report("load_success", info);
    }

    public static void reportPreload(AdInfo info) {
        report("preload", info);
    }

    public static void reportShow(AdInfo info) {
        report("show", info);
    }

    public static void reportClose(AdInfo info) {
        report("close", info);
    }

    public static void reportReward(AdInfo info) {
        report("reward", info);
    }

    public static void reportClick(AdInfo info) {
        report("click", info);
    }

    public static void reportClickOnce(AdInfo info) {
        report("click_once", info);
    }

    public static void reportVideoComplete(AdInfo info) {
        report("video_complete", info);
    }

    public static void reportSkip(AdInfo info) {
        report("skip", info);
    }

    public static void reportTimeOver(AdInfo info) {
        report("time_over", info);
    }

    public static void reportWatchTime(AdInfo info, long ms) {
        report("watch_time ms=" + ms, info);
    }

    public static void reportBidResult(String net, long reportTime, AdInfo info, Object other, String result) {
        // The result text becomes the event name, followed by net and time and then the ad's
        // fields.
        report(result + " net=" + net + " time=" + reportTime, info);
    }

    public static void reportBidError(String net, long reportTime, String result, String msg) {
        BLogger.d(TAG, result + "_error net=" + net + " time=" + reportTime + " msg=" + msg);
    }

    private static void report(String event, AdInfo info) {
        // A null info logs the bare event; a null field inside it prints as the text null.
        BLogger.d(TAG, event + (info == null ? "" : " slot=" + info.slotId + " net=" + info.type
                + " unit=" + info.unitId + " cpm=" + info.cpm + " sort=" + info.wfSort));
    }

    private static String slot(UnionAdSlot slot) {
        // A null slot still yields a slot key, slot=0, so every load line keeps the same shape.
        return slot == null ? "slot=0" : "slot=" + slot.getSlotId() + " unit=" + slot.getUnitId();
    }
}
