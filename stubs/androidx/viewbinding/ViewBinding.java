// Stand-in for androidx.viewbinding.ViewBinding (viewbinding runtime, not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A binding class generated for a layout: it holds the layout's root view.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
