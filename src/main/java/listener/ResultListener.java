package listener;

/**
 * Receives a result string.
 */
public interface ResultListener {
    void onResult(String result);
}
