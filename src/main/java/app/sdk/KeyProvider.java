/*
 * Supplies one string key, which may be null, to its callers.
 */
package app.sdk;

import androidx.annotation.Nullable;

public interface KeyProvider {
    @Nullable
    String getKey();
}
