package com.dalnora.pack.fragment.dphome.entry;

import com.dalnora.pack.video.entity.VideoPlayData;

/**
 * One episode of a drama-SDK series in the episode list: its number (position), the series
 * fields and whether its red packet is taken (status 1). It has the fields of the player's
 * episode, so the episode list's adapter takes it as one.
 */
public class VideoPlayDataDP extends VideoPlayData {
}
