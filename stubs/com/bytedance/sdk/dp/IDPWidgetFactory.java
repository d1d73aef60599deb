// Stand-in for the drama SDK's widget factory (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    IDPWidget createDramaDetail(DPWidgetDramaDetailParams params);

    /** Answers page (from 1) of the catalogue's dramas, count a page, on the main thread; flag is unused. */
    void requestAllDrama(int page, int count, boolean flag, DramaCallback callback);

    interface DramaCallback {
        void onSuccess(List<? extends DPDrama> dramas, Map<String, Object> map);

        void onError(int code, String msg);
    }
}
