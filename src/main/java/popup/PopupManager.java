package popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plays the short raw sounds of the popups (guide, reward, withdraw); a resource that is not a
 * playable sound is skipped. showPopup shows a raw Lottie animation (a .json resource) once over
 * the activity instead.
 */
public class PopupManager {
    private static final PopupManager instance = new PopupManager();

    public static PopupManager getInstance() {
        return instance;
    }

    public void show(Context context, int rawId) {
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) return;
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    public void showPopup(Context context, int rawId) {
        TypedValue file = new TypedValue();
        context.getResources().getValue(rawId, file, true);
        if (!String.valueOf(file.string).endsWith(".json")) {
            show(context, rawId);
            return;
        }
        final ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        final LottieAnimationView popup = new LottieAnimationView(context);
        popup.setAnimation(rawId);
        popup.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                content.removeView(popup);
            }
        });
        content.addView(popup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popup.playAnimation();
    }
}
