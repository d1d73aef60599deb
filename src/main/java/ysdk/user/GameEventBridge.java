/*
 * Declares how game event callbacks are registered and removed, and how string event messages are
 * sent.
 */
package ysdk.user;

import event.GameEventCallback;

public interface GameEventBridge {
    void registerCallback(GameEventCallback callback);
    void unregisterCallback(GameEventCallback callback);
    void sendGameEvent(String eventMsg);
}
