/*
 * Samples the accelerometer in bursts and hands them to a DeviceInfo.DataCallback, sharing one
 * instance from getInstance. start resets the buffers, marks collection active and registers the
 * listener. Each sensor event appends x, y and z as strings. On the tenth reading, if over a
 * second has passed since the last upload, it builds a map of JSON arrays plus a rate and invokes
 * the callback. It then clears state and calls stop(false), which unregisters and re-posts start
 * on the main looper a minute later.
 */
package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import device.DeviceInfo;

public class SensorCollector {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static SensorCollector instance = null;
    public static final byte[] lock = new byte[0];

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public DeviceInfo.DataCallback callback;
    public long lastUploadTime = 0;
    public List<String> xValues = new ArrayList<>();
    public List<String> yValues = new ArrayList<>();
    public List<String> zValues = new ArrayList<>();
    public long lastTimestamp = 0;
    public HashMap<String, String> resultMap = new HashMap<>();
    public boolean collecting = false;

    /**
     * Exceptions are swallowed here, so sensorManager or accelerometer can stay null.
     */
    public SensorCollector(Context context) {
        try {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE); // 获取传感器管理器
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); // 加速度传感器
        } catch (Exception e) {
        }
    }

    /**
     * Lazily builds one shared instance with double-checked locking on lock; only the first
     * caller's context is used.
     */
    public static SensorCollector getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SensorCollector(context);
                }
            }
        }
        return instance;
    }


    public SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (!collecting) {
                return;
            }
            try {
                xValues.add(String.valueOf(event.values[0])); // 当前X轴值
                yValues.add(String.valueOf(event.values[1])); // 当前Y轴值
                zValues.add(String.valueOf(event.values[2])); // 当前Z轴值

                // Upload happens only when exactly ten samples are buffered and more than 1000 ms
                // have passed since lastUploadTime.
                if (xValues.size() == 10 && System.currentTimeMillis() - lastUploadTime > 1000) {
                    // SensorEvent timestamps are nanoseconds, so this is the millisecond gap to
                    // the previous event: a previous 5,000,000,000 ns stored 5000, and a current
                    // 5,066,000,000 ns gives 5066 - 5000 = 66.
                    resultMap.put("rate", (event.timestamp / 1000000 - lastTimestamp) + "");
                    resultMap.put("x", JSON.parseArray(JSON.toJSONString(xValues)).toString());
                    resultMap.put("y", JSON.parseArray(JSON.toJSONString(yValues)).toString());
                    resultMap.put("z", JSON.parseArray(JSON.toJSONString(zValues)).toString());


                    if (callback != null) {
                        callback.onResult(resultMap);
                    }

                    lastUploadTime = System.currentTimeMillis();
                    xValues.clear();
                    yValues.clear();
                    zValues.clear();
                    // This is the same map just passed to the callback, emptied after the callback
                    // returns.
                    resultMap.clear();
                    // Unregisters the listener and schedules a restart in 60 seconds, so bursts
                    // repeat roughly once a minute.
                    stop(false);
                }

                // 更新上一次的时间戳
                lastTimestamp = event.timestamp / 1000000; // 转换为毫秒

            } catch (Exception e) {
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Clears the buffers so each burst starts empty; registration is skipped when the constructor
     * got no SensorManager.
     */
    public void start(DeviceInfo.DataCallback callback) {
        xValues.clear();
        yValues.clear();
        zValues.clear();
        resultMap.clear();
        this.callback = callback;
        collecting = true;

        if (sensorManager != null) {
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop(boolean destory) {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (destory) {
            // Removes every callback posted through this shared handler, including a pending
            // one-minute restart.
            mainHandler.removeCallbacksAndMessages(null);
        } else {
            // Restart collecting after one minute
            if (mainHandler != null) {
                mainHandler.postDelayed(new Runnable() {
                    public void run() {
                        start(callback);
                    }
                }, 60 * 1000);
            }
        }
    }
}
