/*
 * Debug panel shown in its own application-panel window. The constructor inflates a layout, looks
 * up the buttons by resource name and sends every click to onClick. Each button either calls
 * DebugManager to switch or clear the environment, copy the config or remove the floating icon, or
 * builds a simulated anti-addiction instruction. Those instructions go through
 * sendAntiAddictInstruction, which packs the fields into JSON and hands them to AntiAddictManager.
 * show() must run before dismiss() can remove the window, because show() fetches the WindowManager
 * from DebugManager.
 */
package debug.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.ysdk.module.antiaddiction.impl.model.SingleInstructionModel;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import org.json.JSONException;
import org.json.JSONObject;

import antiaddict.AntiAddictManager;
import debug.DebugManager;
import logger.FloatLogger;
import ysdk.resource.ResourceIds;

/**
 * Acts as its own click listener for the root view and all fourteen clickable children, so onClick
 * has to tell them apart by reference.
 */
public class DebugConfigView extends LinearLayout implements View.OnClickListener {
    /**
     * Every simulated instruction below carries this same value in its url field; it is passed
     * through unchanged and never parsed here.
     */
    private static final String ANTI_ADDICT_URL = "https://jiazhang.qq.com///healthy///dist///faceRecognition///game_no.html?action_type=4\\u0026trace_id=HP1636619075WUBBRFGCGTNRTETCHS\\u0026authType=1203\\u0026action_expire_time=1636632000\\u0026regOpenId=REG_OPEN_ID_PLACEHOLDER\\u0026hpappid=HP_APP_ID_PLACEHOLDER\\u0026adultType=1\\u0026limitStyle=\\u0026newStrategy=1\\";

    public Button closeButton;
    public Button formalButton;
    public Button testButton;
    public Button clearButton;
    public TextView infoText;
    public Button copyButton;
    public TextView removeIcon;
    public WindowManager windowManager;
    /**
     * Kept for the Toast calls in onClick.
     */
    public Context context;

    // 登录时长 4个按钮
    public Button loginTipsButton;
    public Button loginLogoutHalfHoursButton;
    public Button loginOpenUrlOneButton;
    public Button loginOpenUrlTwoButton;

    // 游戏时长 4个按钮
    public Button timeTipsButton;
    public Button timeLogoutButton;
    public Button timeOpenUrlOneButton;
    public Button timeOpenUrlTwoButton;

    public DebugConfigView(Context context) {
        super(context);
        this.context = context;
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout, so the findViewById calls below search inside it. ResourceIds resolves
        // each name to an id at runtime.
        LayoutInflater.from(context).inflate(ResourceIds.getLayoutId("com_tencent_ysdk_debug_config_view"), this);
        closeButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_close_button"));
        formalButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_formal_button"));
        testButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_test_button"));
        clearButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_clear_button"));
        infoText = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_info_text"));
        copyButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_copy_button"));
        removeIcon = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_remove_icon"));
        loginTipsButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_tips_button"));
        loginLogoutHalfHoursButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_logout_halfhours_button"));
        loginOpenUrlOneButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_openurl_one_button"));
        loginOpenUrlTwoButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_loginantiaddictuon_openurl_two_button"));

        timeTipsButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_tips_button"));
        timeLogoutButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_logout_button"));
        timeOpenUrlOneButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_openurl_one_button"));
        timeOpenUrlTwoButton = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_timeantiaddictuon_openyrl_two_button"));

        // Clicks on the panel background also reach onClick, but they match no branch and do
        // nothing.
        setOnClickListener(this);
        closeButton.setOnClickListener(this);
        formalButton.setOnClickListener(this);
        testButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
        removeIcon.setOnClickListener(this);
        loginTipsButton.setOnClickListener(this);
        loginLogoutHalfHoursButton.setOnClickListener(this);
        loginOpenUrlOneButton.setOnClickListener(this);
        loginOpenUrlTwoButton.setOnClickListener(this);
        timeTipsButton.setOnClickListener(this);
        timeLogoutButton.setOnClickListener(this);
        timeOpenUrlOneButton.setOnClickListener(this);
        timeOpenUrlTwoButton.setOnClickListener(this);
        setGravity(Gravity.START);
    }

    @Override
    public void onClick(View v) {
        // Dispatch uses reference equality against the fields set in the constructor, so a view
        // outside those fields, including the panel itself, falls through every branch.
        if (v == closeButton) {
            dismiss();
        } else if (v == testButton) {
            // The environment buttons only change stored configuration through DebugManager, and
            // the toast tells the user that the change needs a restart to apply.
            DebugManager.getInstance().switchToSandbox();
            Toast.makeText(context, "已切换至沙箱环境，重启应用生效", Toast.LENGTH_LONG).show();
        } else if (v == formalButton) {
            DebugManager.getInstance().switchToFormal();
            Toast.makeText(context, "已切换至正式环境，重启应用生效", Toast.LENGTH_LONG).show();
        } else if (v == clearButton) {
            DebugManager.getInstance().clearConfig();
            Toast.makeText(context, "已清除环境配置，以ysdkconf中配置生效，重启应用生效", Toast.LENGTH_LONG).show();
        } else if (v == copyButton) {
            // Newlines in the config text become commas so the copied value fits on one line; for
            // example "a=1\nb=2" is copied as "a=1,b=2".
            DebugManager.getInstance().copyToClipboard(DebugManager.getInstance().getConfigText().replace("\n", ","));
            Toast.makeText(context, "已复制进剪切板", Toast.LENGTH_LONG).show();
        } else if (v == removeIcon) {
            DebugManager.getInstance().removeFloatingIcon();
            Toast.makeText(context, "已移除调试页面的悬浮球，重启应用仍会展现", Toast.LENGTH_LONG).show();
        } else if (v == loginTipsButton) {
            int code = 1; // 1 登录下发 2，时长下发
            // Type 1 with open 0; sendAntiAddictInstruction stores open under the modal key. The
            // message embeds the seconds played today, read when the button is clicked.
            int type = 1;
            String title = "登录-游戏温馨提示";
            int open = 0;
            String ruleFamily = "xg_work_tip"; //规则字段
            String content = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，为了您的健康着想，建议您适当休息，适度游戏。";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        } else if (v == loginLogoutHalfHoursButton) {
            // Same login code as the tip button, but with type 2, open 1, a different rule family
            // and a longer message.
            int code = 1;
            int type = 2;
            String title = "登录-游戏温馨提示";
            int open = 1;
            String ruleFamily = "xg_work_noplay";
            String content = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，根据国家防沉迷通知的相关要求和腾讯最新强化的防沉迷策略，由于您是未成年人，仅能在周五、周六、周日及法定节假日20时至21时进入游戏。";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        } else if (v == loginOpenUrlOneButton) {
            // The two type-3 login cases differ only in open (0 or 1), rule family and a short
            // message naming the open value they test.
            int code = 1;
            int type = 3;
            String title = "登录-游戏温馨提示";
            int open = 0;
            String ruleFamily = "xg_holiday_tip";
            String content = "登录时长OPENURl==1";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        } else if (v == loginOpenUrlTwoButton) {
            int code = 1;
            int type = 3;
            String title = "登录-游戏温馨提示";
            int open = 1;
            String ruleFamily = "xg_holiday_noplay";
            String content = "登录时长OPENURl != 1";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        } else if (v == timeTipsButton) {
            // The four play-time cases mirror the login ones with code 2, but all four share the
            // rule family xg_alltime_noplaytime.
            int code = 2;
            int type = 1;
            String title = "时长-游戏温馨提示";
            int open = 0;
            String ruleFamily = "xg_alltime_noplaytime";
            String content = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，为了您的健康着想，建议您适当休息，适度游戏。";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        } else if (v == timeLogoutButton) {
            int code = 2;
            int type = 2;
            String title = "时长-游戏温馨提示";
            int open = 1;
            String ruleFamily = "xg_alltime_noplaytime";
            String content = "您今天的游戏时长为" + getPlayedSeconds() + "秒(后台返回时长，每5分钟刷新一次)，根据国家防沉迷通知的相关要求和腾讯最新强化的防沉迷策略，由于您是未成年人，仅能在周五、周六、周日及法定节假日20时至21时进入游戏。";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        } else if (v == timeOpenUrlOneButton) {
            int code = 2;
            int type = 3;
            String title = "时长-游戏温馨提示";
            int open = 0;
            String ruleFamily = "xg_alltime_noplaytime";
            String content = "登录时长OPENURl==1";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        } else if (v == timeOpenUrlTwoButton) {
            int code = 2;
            int type = 3;
            String title = "时长-游戏温馨提示";
            int open = 1;
            String ruleFamily = "xg_alltime_noplaytime";
            String content = "登录时长OPENURl != 1";
            sendAntiAddictInstruction(code, type, title, content, open, ruleFamily, ANTI_ADDICT_URL);
        }
    }

    /**
     * Builds JSON with the keys type, title, msg, modal (taken from open), ruleFamily and url. It
     * wraps that JSON in a SingleInstructionModel and an AntiAddictRet with an empty second
     * argument, then passes code separately to dispatchInstruction, so code never enters the JSON.
     * For example, loginTipsButton dispatches code 1 with type 1, modal 0 and ruleFamily
     * xg_work_tip.
     */
    public final void sendAntiAddictInstruction(int code, int type, String title, String content, int open, String ruleFamily, String url) {
        try {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("title", title);
            json.put("msg", content);
            json.put("modal", open);
            json.put("ruleFamily", ruleFamily);
            json.put("url", url);
            SingleInstructionModel instructionModel = new SingleInstructionModel(json);
            AntiAddictRet data = new AntiAddictRet(instructionModel, "");
            AntiAddictManager.getInstance().dispatchInstruction(code, data);
        } catch (JSONException e) {
            FloatLogger.log("DebugConfigView", "模拟防沉迷指令下发异常");
            FloatLogger.log("DebugConfigView", e.getLocalizedMessage());
        }
    }

    public void show() {
        // The domain and config text are read from DebugManager on every call rather than kept
        // from an earlier show.
        TextView currentDomainText = findViewById(ResourceIds.getViewId("com_tencent_ysdk_debug_config_current_domain_text"));
        currentDomainText.setText(DebugManager.getInstance().getCurrentDomain());
        infoText.setText(DebugManager.getInstance().getConfigText());
        // The manager is kept in the field so that dismiss removes the view from the same
        // WindowManager it was added to.
        windowManager = DebugManager.getInstance().getWindowManager();
        // A fresh LayoutParams is built each time: application-panel type, sized to its content,
        // translucent, with no gravity or flags set.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // A view with no parent has not been added yet, so it is added. Otherwise it is already
        // attached and only its layout is updated, which lets show be called again without adding
        // the view twice.
        if (getParent() == null) {
            windowManager.addView(this, layoutParams);
        } else {
            windowManager.updateViewLayout(this, layoutParams);
        }
    }

    /**
     * windowManager stays null until show() runs, so dismissing before that does nothing.
     */
    public void dismiss() {
        if (windowManager != null) {
            windowManager.removeView(this);
        }
    }

    /**
     * Delegates to AntiAddictManager; it is called while each message is built, so the number is
     * current at click time.
     */
    public final int getPlayedSeconds() {
        return AntiAddictManager.getInstance().getPlayedSeconds();
    }
}
