// Stand-in for the vivo ad SDK's com.vivo.mobilead.model.VCustomController (not served): the
// app's privacy answers.
package com.vivo.mobilead.model;

/**
 * What the SDK may read on the device.
 */
public abstract class VCustomController {
    public abstract String getImei();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUseApplist();

    public abstract boolean isCanUseImsi();
}
