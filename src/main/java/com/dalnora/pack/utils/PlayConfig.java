package com.dalnora.pack.utils;

import app.login.UserManager;
import common.Prefs;

/**
 * Player settings: the in-player red packet runs for a signed-in account (its reward goes to that
 * account); the theater preview pauses at its end when the stored switch asks for it.
 */
public class PlayConfig {

    public static boolean isEnabled() {
        return UserManager.getInstance().isUserLogin();
    }

    public static boolean shouldPauseAtEnd() {
        return Prefs.getBoolean("key_pause_at_end", false);
    }
}
