package com.dalnora.pack.video.entity;

import java.util.List;

/**
 * Answer of /video/discover: one page of the discover feed and the page count.
 */
public class FindData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private List<VideoPlayData> res_data;

        public int getTotal_page() {
            return total_page;
        }

        public List<VideoPlayData> getRes_data() {
            return res_data;
        }
    }
}
