// Stand-in for androidx.databinding.DataBindingComponent (generated in the app by the data-binding compiler).
package androidx.databinding;

/**
 * Supplies binding adapters to the bindings; the app declares none.
 */
public interface DataBindingComponent {
}
