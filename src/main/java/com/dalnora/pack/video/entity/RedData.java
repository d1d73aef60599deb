package com.dalnora.pack.video.entity;

/**
 * Answer of /video/win_reward as the DP player screens read it: the same answer as CircleData.
 */
public class RedData extends CircleData {
}
