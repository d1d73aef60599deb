/*
 * init must run before createDrawWidget, which goes straight to the SDK factory. The static
 * initialized flag becomes true only after DPSdk.init returns, and nothing here sets it back to
 * false.
 */
package com.dalnora.pack.utils;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPWidget;

/**
 * Starts the short-drama SDK once and makes its draw-feed widgets.
 */
public class DrawWidgetFactory {
    public static boolean initialized;
    private static final DrawWidgetFactory instance = new DrawWidgetFactory();

    public static DrawWidgetFactory getInstance() {
        return instance;
    }

    public void init(Context context) {
        DPSdk.init(context);
        initialized = true;
    }

    public IDPWidget createDrawWidget(DPWidgetDrawParams params) {
        return DPSdk.factory().createDraw(params);
    }
}
