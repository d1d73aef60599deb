package ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.liquid.adx.sdk.AdTool;

import java.util.function.BooleanSupplier;

/**
 * Test support for the ad part: hands the ad SDK a setting, and waits for loads that run on the
 * SDK's pool threads and call back on the main looper.
 */
public final class AdTests {

    public static void setting(String json) {
        AdTool.getAdTool().init(RuntimeEnvironment.getApplication(), json.replace('\'', '"'));
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
