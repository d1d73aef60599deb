package feature;

/**
 * Adapter for an AppLog client's listeners (setListenerAdapter).
 */
public interface ListenerAdapter {
}
