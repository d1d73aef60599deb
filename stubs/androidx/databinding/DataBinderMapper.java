// Stand-in for androidx.databinding.DataBinderMapper (databinding runtime, not served here).
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout to the binding class that binds it.
 */
public abstract class DataBinderMapper {

    /** The binding for a view inflated from layoutId, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag such as "layout/pop_coutinue_0", or 0. */
    public abstract int getLayoutId(String tag);
}
