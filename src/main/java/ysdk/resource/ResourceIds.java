package ysdk.resource;

import android.content.Context;

import com.dalnora.pack.BaseApplication;

/**
 * Resource ids of the YSDK layouts, views and drawables, found by name in the app's package.
 * 0 when there is no such resource.
 */
public class ResourceIds {

    public static int getLayoutId(String name) {
        return find(name, "layout");
    }

    public static int getViewId(String name) {
        return find(name, "id");
    }

    public static int getDrawableId(String name) {
        return find(name, "drawable");
    }

    private static int find(String name, String type) {
        Context context = BaseApplication.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
