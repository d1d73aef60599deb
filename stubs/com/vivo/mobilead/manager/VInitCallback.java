// Stand-in for the vivo ad SDK's com.vivo.mobilead.manager.VInitCallback (not served).
package com.vivo.mobilead.manager;

import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Init result; the SDK spells success "suceess".
 */
public interface VInitCallback {
    void suceess();

    void failed(VivoAdError error);
}
