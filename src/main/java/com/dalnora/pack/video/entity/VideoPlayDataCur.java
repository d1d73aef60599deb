package com.dalnora.pack.video.entity;

/**
 * Answer of /video/video: the series with its unlocked episode numbers.
 */
public class VideoPlayDataCur {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private VideoPlayData res_data;

        public VideoPlayData getRes_data() {
            return res_data;
        }
    }
}
