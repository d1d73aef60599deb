package device;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.dalnora.pack.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.SensorCollector;

/**
 * Device signals sent with logins and analytics: the device fingerprint ("black box"), the
 * accelerometer batches of {@link SensorCollector} and the touch trace of each gesture.
 */
public class DeviceInfo {

    /** Receives one accelerometer batch: rate, x, y, z. */
    public interface DataCallback {
        void onResult(HashMap<String, String> map);
    }

    public interface Logger {
        void log(String msg);
    }

    /** Receives the trace of one finished gesture. */
    public interface TouchCallback {
        void onMove(Map<String, String> param);
    }

    private static final List<String> touchX = new ArrayList<>();
    private static final List<String> touchY = new ArrayList<>();
    private static final List<String> touchTime = new ArrayList<>();
    private static long downTime = 0;
    private static Map<String, String> lastMove = new HashMap<>();

    /**
     * SHA-256 hex of the build fields and ANDROID_ID, the same on every call for one device.
     */
    public static String getBlackBox() throws Exception {
        String androidId = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String raw = Build.BRAND + "|" + Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.DEVICE
                + "|" + Build.FINGERPRINT + "|" + Build.VERSION.SDK_INT + "|" + androidId;
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(raw.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Starts the accelerometer sampler; each batch reaches the callback as a copy, since the
     * collector clears its map after the call.
     */
    public static void registerSensorCallback(Activity activity, DataCallback callback) {
        SensorCollector collector = SensorCollector.getInstance(activity.getApplicationContext());
        collector.start(map -> callback.onResult(new HashMap<>(map)));
    }

    public static void unregisterSensorCallback(Activity activity) {
        SensorCollector collector = SensorCollector.getInstance(activity.getApplicationContext());
        collector.collecting = false;
        collector.stop(true);
    }

    /** The trace of the last finished gesture, empty before the first one. */
    public static Map<String, String> getMoveInfo() {
        return lastMove;
    }

    /**
     * Collects the points of a gesture from ACTION_DOWN on and, on ACTION_UP, hands x, y, t
     * (ms since the down, JSON arrays) and duration to the callback.
     */
    public static void trackTouch(MotionEvent ev, TouchCallback callback) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX.clear();
                touchY.clear();
                touchTime.clear();
                downTime = ev.getEventTime();
                addPoint(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                addPoint(ev);
                break;
            case MotionEvent.ACTION_UP:
                addPoint(ev);
                Map<String, String> move = new HashMap<>();
                move.put("x", JSON.toJSONString(touchX));
                move.put("y", JSON.toJSONString(touchY));
                move.put("t", JSON.toJSONString(touchTime));
                move.put("duration", String.valueOf(ev.getEventTime() - downTime));
                lastMove = move;
                callback.onMove(move);
                break;
            default:
                break;
        }
    }

    private static void addPoint(MotionEvent ev) {
        touchX.add(String.valueOf(ev.getRawX()));
        touchY.add(String.valueOf(ev.getRawY()));
        touchTime.add(String.valueOf(ev.getEventTime() - downTime));
    }
}
