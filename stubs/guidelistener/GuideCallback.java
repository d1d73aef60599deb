// Stand-in for NewbieGuide's OnGuideChangedListener (library not served here), under the app's name.
package guidelistener;

import guidecore.GuideController;

/**
 * Told when a guide shows and when it is removed.
 */
public interface GuideCallback {

    void onShow(GuideController controller);

    void onRemove(GuideController controller);
}
