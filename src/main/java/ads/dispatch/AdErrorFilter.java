/*
 * Decides whether an ad fetch error should be reported. It uses the per-source error rule from the
 * ADX manager when one exists, and falls back to a fixed set of error codes when none does.
 */
package ads.dispatch;

import android.text.TextUtils;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.entity.AdSetting;

/**
 * 拉取错误上报的过滤判定。
 */
public final class AdErrorFilter {

    /** 返回 true 表示该错误应该上报（不通过则跳过）。 */
    public static boolean isReportableError(String tradSource, int code, String msg) {
        AdSetting.Data.As.Ermr ermr = AdTool.getAdTool().getAdxManager().getReportErrorMsg(tradSource);
        if (ermr != null) {
            // With a rule present, only codes listed in er_cd can pass. A code missing from the
            // list, or an empty or null list, returns false.
            if (ermr.getEr_cd() != null && ermr.getEr_cd().size() > 0 && ermr.getEr_cd().contains(String.valueOf(code))) {
                // 配置里有屏蔽关键字 → 命中任一即丢
                if (ermr.getEr_ms() != null && ermr.getEr_ms().size() > 0) {
                    boolean reportable = true;
                    for (int i = 0; i < ermr.getEr_ms().size(); i++) {
                        // The loop does not stop at the first hit, so any matching er_ms keyword
                        // makes the result false. An empty msg matches no keyword and stays
                        // reportable.
                        if (!TextUtils.isEmpty(msg) && msg.contains(ermr.getEr_ms().get(i))) {
                            reportable = false;
                        }
                    }
                    return reportable;
                }
                return true;
            }
            return false;
        }

        // 没有细粒度配置时的默认规则：命中"白名单"才上报
        if (code == 20001 && !TextUtils.isEmpty(msg) && !msg.contains("设置了底价")) {
            return true;
        } else if (code == 109502) {
            return true;
        } else if (code == 112001) {
            return true;
        }
        return false;
    }
}
