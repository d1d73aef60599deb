// Stand-in for the vivo ad SDK's com.vivo.mobilead.unified.base.AdParams (not served).
package com.vivo.mobilead.unified.base;

/**
 * Request parameters of one ad position.
 */
public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    /** Builds AdParams. */
    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setFetchTimeout(int timeout) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
