// Stand-in for NewbieGuide's Builder (library not served here), under the app's name.
package guideentry;

import android.app.Activity;

import com.app.hubert.guide.model.GuidePage;

import guidecore.GuideController;
import guidelistener.GuideCallback;

/**
 * Builds a guide over an activity and shows it.
 */
public class GuideBuilder {
    private final GuideController controller;

    private GuideBuilder(Activity activity) {
        controller = new GuideController(activity);
    }

    public static GuideBuilder newInstance(Activity activity) {
        return new GuideBuilder(activity);
    }

    /** The guide's name; a guide that is not always shown shows once per name. */
    public GuideBuilder setLabel(String label) {
        controller.label = label;
        return this;
    }

    public GuideBuilder setAlwaysShow(boolean alwaysShow) {
        controller.alwaysShow = alwaysShow;
        return this;
    }

    public GuideBuilder addGuidePage(GuidePage page) {
        controller.pages.add(page);
        return this;
    }

    public GuideBuilder setGuideListener(GuideCallback callback) {
        controller.callback = callback;
        return this;
    }

    /** Shows the guide and returns its controller. */
    public GuideController show() {
        controller.show();
        return controller;
    }
}
