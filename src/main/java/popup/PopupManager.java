package popup;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the short raw sounds of the popups (guide, reward, withdraw); a resource that is not a
 * playable sound is skipped.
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
        show(context, rawId);
    }
}
