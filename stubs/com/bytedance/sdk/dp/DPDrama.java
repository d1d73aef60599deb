// Stand-in for the drama SDK's drama record (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

/**
 * One drama of the catalogue: its id, title, description and number of episodes.
 */
public class DPDrama {
    public long id;
    public String title;
    public String desc;
    public int total;
}
