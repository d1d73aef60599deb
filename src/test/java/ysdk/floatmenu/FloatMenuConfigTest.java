package ysdk.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ysdk.net.MenuResponse;
import ysdk.resource.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class FloatMenuConfigTest {

    @Test
    public void aResponseBuildsTheMenuAndAnItemBindsItsTextAndState() throws Exception {
        FloatMenuConfig config = FloatMenuConfig.getInstance();
        config.applyResponse(new MenuResponse(new JSONObject("{'draggable':1,'red_point_shown':2,"
                + "'tab_text':'福利','icon_width':48,'menu_items':[{'uniq_id':'gift','title':'礼包'},"
                + "{'uniq_id':'news','title':'公告','red_point':{'has_red':1,'id':'r1','last_ts':'7'}}]}")));

        assertTrue(config.isDraggable());
        assertEquals(false, config.isRedPointShown());
        assertEquals("福利", config.getTabText());
        assertEquals(48, config.getIconWidth());
        assertEquals(2, config.getMenuItems().size());
        assertEquals("礼包", config.getMenuItems().get(0).getTitle());
        assertTrue(config.hasAnyRedPoint());

        MenuItem item = config.getMenuItems().get(0);
        MenuItemView view = new MenuItemView(RuntimeEnvironment.getApplication(), false);
        item.bindTo(view, true, true);
        assertEquals(Color.WHITE, view.label.getCurrentTextColor());
        assertEquals(ResourceIds.getDrawableId("com_tencent_ysdk_float_window_shape_corner"),
                shadowOf(view.getTabLayout().getBackground()).getCreatedFromResId());

        item.bindTo(view, false, false);
        assertEquals(Color.parseColor("#A6000000"), view.label.getCurrentTextColor());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) view.getTabLayout().getBackground()).getColor());

        config.applyResponse(new MenuResponse(new JSONObject("{'menu_items':[{'uniq_id':'gift'}]}")));
        assertFalse(config.hasAnyRedPoint());
    }
}
