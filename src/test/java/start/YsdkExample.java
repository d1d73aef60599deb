package start;


import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalnora.pack.HomeActivity;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import antiaddict.AntiAddictManager;
import backend.Backend;
import core.ModuleRegistry;
import core.UserApi;
import ysdk.floatmenu.FloatMenuConfig;
import ysdk.floatmenu.MenuItem;
import ysdk.floatmenu.MenuItemView;
import ysdk.floatmenu.RemoveTargetView;
import ysdk.net.MenuResponse;

/**
 * The game's and the YSDK shell's part on the yyb channel, which this app does not do itself (the
 * README's YSDK example command; `mvn test` does not run it as a test): a UserListener and a
 * game-event callback that print what they get, a guest login, a QQ launch intent (a wake-up) and
 * a relation query; then the float menu of src/test/resources/ysdk_menu.json over HomeActivity, the
 * menu dragged over the remove target and back, and target/screens/ysdk.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class YsdkExample {

    @Test
    public void run() throws Exception {
        Backend.start();
        StartApp.storeBuild("yyb");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        StartApp.settle(3000);

        UserApi user = ModuleRegistry.getUserApi();
        UserListener game = new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet ret) {
                System.out.println("login: ret " + ret.ret + ", flag " + ret.flag + ", open id " + ret.open_id);
            }

            @Override
            public void OnWakeupNotify(WakeupRet ret) {
                System.out.println("wake-up: platform " + ret.platform + ", flag " + ret.flag + ", open id " + ret.open_id);
            }

            @Override
            public void OnRelationNotify(UserRelationRet ret) {
                System.out.println("relation: ret " + ret.ret + ", " + ret.persons.firstElement().nickName);
            }
        };
        user.setUserListener(game);
        AntiAddictManager.getInstance().registerCallback(event -> System.out.println("game event: " + event));
        user.login(ePlatform.Guest);
        user.handleIntent(new Intent(Intent.ACTION_MAIN).putExtra("platformId", "qq_m")
                .putExtra("openid", "A").putExtra("nickname", "小明"));
        user.queryUserInfo(ePlatform.QQ, game::OnRelationNotify);
        StartApp.settle(0);

        FloatMenuConfig config = FloatMenuConfig.getInstance();
        config.applyResponse(new MenuResponse(new JSONObject(new String(
                YsdkExample.class.getResourceAsStream("/ysdk_menu.json").readAllBytes(), StandardCharsets.UTF_8))));
        LinearLayout menu = new LinearLayout(home);
        for (MenuItem item : config.getMenuItems()) {
            MenuItemView view = new MenuItemView(home, false);
            item.bindTo(view, menu.getChildCount() == 0, true);
            view.label.setText(item.getTitle());
            menu.addView(view);
        }
        RemoveTargetView target = new RemoveTargetView(home);
        home.addContentView(target, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        home.addContentView(menu, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER_VERTICAL));
        StartApp.settle(0);
        int[] icon = new int[2];
        target.icon.getLocationOnScreen(icon);
        for (float[] at : new float[][] {{icon[0], icon[1]}, {menu.getX(), menu.getY()}}) {
            menu.setX(at[0]);
            menu.setY(at[1]);
            target.setHighlighted(target.isOverlapping(menu));
            System.out.println("menu dragged to " + at[0] + "," + at[1] + ": remove target highlighted " + target.highlighted);
        }
        // The home screen's own dialogs (the new user's red packet) would cover the menu.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        StartApp.screenshot(home, "ysdk.png");
    }
}
