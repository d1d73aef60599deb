package com.dalnora.pack.video.entity;

/**
 * Answer of /video/win_reward: the reward the claimed episode offers and whether an ad must be
 * watched to take it.
 */
public class CircleData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean show_force_video;
        private BigRedInfo show_big_red_info;

        public boolean isShow_force_video() {
            return show_force_video;
        }

        public BigRedInfo getShow_big_red_info() {
            return show_big_red_info;
        }
    }

    public static class BigRedInfo {
        private String only_level_cash;
        private String video_level_cash;
        private int circle_count;

        public String getOnly_level_cash() {
            return only_level_cash;
        }

        public String getVideo_level_cash() {
            return video_level_cash;
        }

        public int getCircle_count() {
            return circle_count;
        }
    }
}
