// Stand-in for androidx.databinding.DataBinderMapper (databinding runtime, not served here).
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout to the binding class that binds it.
 */
public abstract class DataBinderMapper {

    /** The binding for a view inflated from layoutId, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
