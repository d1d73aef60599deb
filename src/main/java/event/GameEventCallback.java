package event;

/**
 * Receives the string events sent to the game through a GameEventBridge.
 */
public interface GameEventCallback {
    void onGameEvent(String eventMsg);
}
