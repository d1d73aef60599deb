package callback;

import android.view.View;

/**
 * Click listener of a data binding's onClick expression: forwards the click with its source id to
 * the binding.
 */
public final class ClickCallback implements View.OnClickListener {

    final ClickListener mListener;
    final int mSourceId;

    public ClickCallback(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
