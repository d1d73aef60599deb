package engine;

import app.sdk.AppLogApi;

/**
 * Makes AppLog clients; every name gets a new AppLogClient, the one implementation there is.
 */
public final class AppLogFactory {
    public static AppLogApi create(String name) {
        return new AppLogClient();
    }
}
