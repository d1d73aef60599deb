package request;

/**
 * Callback passed with a request payload to an AppLog client (sendRequest, postRequest).
 */
public interface NetCallback {
}
