/*
 * Builds an AppLogApi by name through AppLogFactory, returning null without calling it when
 * StringUtils.Validator reports the name empty.
 */
package app.sdk;

import androidx.annotation.Nullable;

import engine.AppLogFactory;
import engine.StringUtils;

public final class SdkFactory {
    @Nullable
    public static AppLogApi createByName(String sdkName) {
        if (StringUtils.Validator.isEmpty(sdkName)) {
            return null;
        }
        return AppLogFactory.create(sdkName);
    }
}
