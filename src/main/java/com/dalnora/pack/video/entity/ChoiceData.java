package com.dalnora.pack.video.entity;

import java.util.List;

/**
 * Answer of /video/choice_skits: one page of the chosen series and the page count.
 */
public class ChoiceData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int total_page;
        private List<VideoPlayData> choice_skits;

        public int getTotal_page() {
            return total_page;
        }

        public List<VideoPlayData> getChoice_skits() {
            return choice_skits;
        }
    }
}
