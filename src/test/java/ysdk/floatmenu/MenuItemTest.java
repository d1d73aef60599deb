/*
 * Checks that SimpleMenuItem.toJson writes MenuItems built from config JSON as one object whose
 * menuItem array keeps the list's order, with each title as iconName and pic_url_source as
 * tabSource.
 */
package ysdk.floatmenu;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The float menu's items as the menu's config gives them. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemTest {

    @Test
    public void theItemsWriteAsObjectsWithTheirNameAndSource() throws Exception {
        MenuItem gift = new MenuItem(new JSONObject("{\"uniq_id\":\"gift\",\"title\":\"礼包\",\"pic_url_source\":2}"));
        // news has no pic_url_source, and the expected JSON gives it tabSource 0.
        MenuItem news = new MenuItem(new JSONObject("{\"uniq_id\":\"news\",\"title\":\"公告\"}"));

        assertEquals("{\"menuItem\":[{\"tabSource\":2,\"iconName\":\"礼包\"},{\"tabSource\":0,\"iconName\":\"公告\"}]}",
                MenuItem.SimpleMenuItem.toJson(Arrays.asList(gift, news)));
    }
}
