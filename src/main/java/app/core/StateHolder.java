/*
 * Process-wide static state that FirstEnterCallback reads and updates on each result.
 */
package app.core;

import device.DeviceInfo;

public class StateHolder {
    public static String trackerName = "";
    public static DeviceInfo.Logger logger;
    public static String lastResult = "";

    public static String userId = "";
}
