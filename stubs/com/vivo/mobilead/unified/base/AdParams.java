// Stand-in for the vivo ad SDK's com.vivo.mobilead.unified.base.AdParams (not served).
package com.vivo.mobilead.unified.base;

/**
 * Request parameters of one ad position. The stand-in keeps none of them.
 */
public class AdParams {

    /** Builds AdParams. */
    public static class Builder {
        public Builder(String positionId) {
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setFetchTimeout(int timeout) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
