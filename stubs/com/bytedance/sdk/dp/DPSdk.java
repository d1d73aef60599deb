// Stand-in for the ByteDance short-drama SDK entry (com.bytedance.sdk.dp, not served): init
// starts nothing; factory() makes widgets that are plain fragments and lists the catalogue.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return DPWidgetFragment.draw(params.listener);
        }

        @Override
        public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
            return DPWidgetFragment.detail(params.id, params.index, params.config.listener);
        }

        @Override
        public void requestAllDrama(int page, int count, boolean flag, DramaCallback callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                List<DPDrama> all;
                try {
                    all = DPCatalogue.dramas();
                } catch (IOException e) {
                    callback.onError(-1, String.valueOf(e));
                    return;
                }
                int from = Math.min(Math.max(page - 1, 0) * count, all.size());
                callback.onSuccess(all.subList(from, Math.min(from + count, all.size())), new HashMap<>());
            });
        }
    };

    /**
     * This init keeps and starts nothing, unlike the SDK's, which sets the SDK up before its
     * widgets and requests can work.
     */
    public static void init(Context context) {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }
}
