package banner;

import android.content.Context;
import android.view.View;

/**
 * Makes the view of one banner page.
 */
public interface ViewCreator {

    View createView(Context context, int position, Object data);
}
