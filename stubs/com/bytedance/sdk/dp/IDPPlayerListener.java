// Stand-in for the drama SDK's listener callbacks shared by its widgets (com.bytedance.sdk.dp, not served).
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

/**
 * What a widget reports: the list request, page turns and its video's play, pause, continue,
 * completion and end. The maps hold drama_id, index (the episode, from 1), title, desc and
 * video_duration (seconds).
 */
public abstract class IDPPlayerListener {
    public void onDPRequestStart(Map<String, Object> map) {
    }

    public void onDPRequestSuccess(List<Map<String, Object>> list) {
    }

    public void onDPRequestFail(int code, String msg, Map<String, Object> map) {
    }

    public void onDPPageChange(int position, Map<String, Object> map) {
    }

    public void onDPVideoPlay(Map<String, Object> map) {
    }

    public void onDPVideoPause(Map<String, Object> map) {
    }

    public void onDPVideoContinue(Map<String, Object> map) {
    }

    public void onDPVideoCompletion(Map<String, Object> map) {
    }

    public void onDPVideoOver(Map<String, Object> map) {
    }

    public void onDPSeekTo(int index, long position) {
    }

    public void onDPClose() {
    }
}
