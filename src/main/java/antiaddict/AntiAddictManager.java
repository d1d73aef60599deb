package antiaddict;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Process;
import android.os.SystemClock;

import com.dalnora.pack.web.WebViewActivity;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.ActivityTracker;
import core.ModuleRegistry;
import event.GameEventCallback;
import ysdk.user.GameEventBridge;

/**
 * Anti-addiction instructions (code 1 at login, 2 for play time): each is sent to the game's
 * event callbacks as its rule family and shown in a dialog with its title and message over the
 * current activity; a modal one cannot be cancelled. Once confirmed, a logout (type 2) logs the
 * YSDK user out and an open-url one (type 3) opens its page; a tip (type 1) only shows. Played
 * time is counted from the process start.
 */
public class AntiAddictManager implements GameEventBridge {
    private static final AntiAddictManager INSTANCE = new AntiAddictManager();

    private final List<GameEventCallback> callbacks = new CopyOnWriteArrayList<>();

    public static AntiAddictManager getInstance() {
        return INSTANCE;
    }

    public void dispatchInstruction(int code, AntiAddictRet ret) {
        sendGameEvent(ret.ruleFamily);
        Activity activity = ActivityTracker.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(ret.title)
                .setMessage(ret.content)
                .setCancelable(ret.modal != 1)
                .setPositiveButton("确定", (dialog, which) -> {
                    if ("2".equals(ret.type)) {
                        ModuleRegistry.getUserApi().logout();
                    } else if ("3".equals(ret.type)) {
                        WebViewActivity.startWebViewActivity(activity, ret.url, null);
                    }
                })
                .show();
    }

    public int getPlayedSeconds() {
        return (int) ((SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) / 1000);
    }

    @Override
    public void registerCallback(GameEventCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(GameEventCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void sendGameEvent(String eventMsg) {
        for (GameEventCallback callback : callbacks) {
            callback.onGameEvent(eventMsg);
        }
    }
}
