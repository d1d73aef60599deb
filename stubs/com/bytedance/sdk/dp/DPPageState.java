// Stand-in for the drama SDK's page state (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

/**
 * The state a draw feed page reports; the stand-in's pages report none.
 */
public enum DPPageState {
}
