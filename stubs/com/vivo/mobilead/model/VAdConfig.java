// Stand-in for the vivo ad SDK's com.vivo.mobilead.model.VAdConfig (not served).
package com.vivo.mobilead.model;

/**
 * Init settings: media id, debug flag, privacy controller. The stand-in keeps none of them.
 */
public class VAdConfig {

    /** Builds a VAdConfig. */
    public static class Builder {
        public Builder setMediaId(String mediaId) {
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig();
        }
    }
}
