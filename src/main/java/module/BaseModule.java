package module;

import logger.FloatLogger;

/**
 * A YSDK module that ModuleRegistry starts: it has a name and is initialised once when registered.
 */
public class BaseModule {
    public String name;

    public void init() {
        FloatLogger.log("YSDK.Module", "init " + name);
    }
}
