/*
 * Feeds ten made-up accelerometer readings to DeviceInfo's sensor callback through Robolectric's
 * shadow sensor manager. It then checks the single batch reported: a JSON array of readings, as
 * strings, for each axis, plus a rate worked out from their timestamps.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoSensorTest {

    @Test
    public void accelerometerBatchReachesCallback() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before registration, so it is present when DeviceInfo registers its
        // listener.
        sensors.addSensor(accelerometer);
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();

        List<HashMap<String, String>> batches = new ArrayList<>();
        DeviceInfo.registerSensorCallback(activity, batches::add);
        for (int i = 0; i < 10; i++) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer)
                    .setValues(new float[]{i, 9.8f, -i})
                    .setTimestamp((1000 + 20L * i) * 1000000L)
                    .build());
        }
        DeviceInfo.unregisterSensorCallback(activity);

        // All ten readings arrive as one batch by the time the callback is unregistered.
        assertEquals(1, batches.size());
        HashMap<String, String> batch = batches.get(0);
        assertEquals(10, JSON.parseArray(batch.get("x")).size());
        assertEquals("0.0", JSON.parseArray(batch.get("x")).getString(0));
        assertEquals("9.8", JSON.parseArray(batch.get("y")).getString(9));
        // Floats print with one decimal place, so -9f reads as -9.0.
        assertEquals("-9.0", JSON.parseArray(batch.get("z")).getString(9));
        assertEquals("20", batch.get("rate"));
    }
}
