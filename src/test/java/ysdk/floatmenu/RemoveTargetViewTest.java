package ysdk.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ysdk.resource.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class RemoveTargetViewTest {

    @Test
    public void itHighlightsAndTellsWhetherAViewIsOverIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        RemoveTargetView target = new RemoveTargetView(activity);
        View dragged = new View(activity);
        root.addView(target, new FrameLayout.LayoutParams(400, 200));
        FrameLayout.LayoutParams at = new FrameLayout.LayoutParams(60, 60);
        root.addView(dragged, at);
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();

        target.setHighlighted(true);
        assertEquals(Color.WHITE, target.text.getCurrentTextColor());
        assertEquals(ResourceIds.getDrawableId("com_tencent_ysdk_icon_remove_focus"),
                shadowOf(target.icon.getDrawable()).getCreatedFromResId());
        target.setHighlighted(false);
        assertEquals(Color.parseColor("#A6FFFFFF"), target.text.getCurrentTextColor());
        assertEquals(ResourceIds.getDrawableId("com_tencent_ysdk_icon_remove"),
                shadowOf(target.icon.getDrawable()).getCreatedFromResId());

        int[] icon = new int[2];
        target.icon.getLocationOnScreen(icon);
        at.leftMargin = icon[0];
        at.topMargin = icon[1];
        dragged.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(target.isOverlapping(dragged));

        at.topMargin = 1000;
        dragged.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(target.isOverlapping(dragged));
    }
}
