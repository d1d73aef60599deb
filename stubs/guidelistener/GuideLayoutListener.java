// Stand-in for NewbieGuide's OnLayoutInflatedListener (library not served here), under the app's name.
package guidelistener;

import android.view.View;

import guidecore.GuideController;

/**
 * Told when a guide page's layout has been inflated into the overlay.
 */
public interface GuideLayoutListener {

    void onLayoutInflated(View view, GuideController controller);
}
