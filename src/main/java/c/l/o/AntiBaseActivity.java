package c.l.o;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Map;

/**
 * Base of the app's activities; {@link MoveCallback} receives the trace of a finished touch
 * gesture (x, y, t, duration), as screens and dialogs report it for anti-fraud analytics.
 */
public class AntiBaseActivity extends AppCompatActivity {

    /** Receives the trace of one finished gesture. */
    public interface MoveCallback {
        void onMove(Map<String, String> map);
    }
}
