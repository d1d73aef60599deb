package com.dalnora.pack.video.entity;

/**
 * Answer of /video/win_reward as the DP player screens read it.
 */
public class RedData {

    private int code;
    private String message;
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

        public String getOnly_level_cash() {
            return only_level_cash;
        }
    }
}
