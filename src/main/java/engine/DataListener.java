package engine;

/**
 * Listener an AppLog client keeps for its data (setDataListener).
 */
public interface DataListener {
}
