package config;

import app.login.UserManager;
import common.Prefs;

/**
 * App-wide switches read by the screens, and the web page addresses the server sends with the
 * user info.
 */
public class AppConfig {
    /** App-store review: 1 hides red packets, rewards and cash titles; 0 (default) is normal. */
    public static int reviewMode = 0;
    /** Requests carry plain JSON unless set: nothing in the app turns AES on for the server. */
    public static boolean encryptEnabled = false;

    public static String privacyUrl = "";
    public static String agreementUrl = "";
    public static String cancelUrl = "";
    public static String helpUrl = "";

    /**
     * Called after the user info (with its url_conf) is stored. The addresses above are already
     * set by then; review mode follows the account's reviewer flag and is kept for the next start,
     * where UserManager reads it back with the account, before the home screen builds its tabs.
     */
    public static void refreshConfig() {
        reviewMode = UserManager.getInstance().reviewerFlag;
        Prefs.putString("key_user_account_review", String.valueOf(reviewMode));
    }
}
