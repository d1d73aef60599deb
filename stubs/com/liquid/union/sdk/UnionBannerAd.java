// Stand-in for the liquid union SDK's com.liquid.union.sdk.UnionBannerAd (not served).
package com.liquid.union.sdk;

/**
 * A banner ad. The stand-in holds no view, so release has nothing to free.
 */
public class UnionBannerAd {
    public void release() {
    }
}
