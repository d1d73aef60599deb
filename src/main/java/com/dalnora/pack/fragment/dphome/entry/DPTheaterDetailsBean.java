/*
 * No setter or constructor sets these fields, so they are filled by deserialising the answer, and
 * each field name must match its JSON key exactly. Callers reach the series through
 * getData().getRes_data(). Either level is null when the answer leaves it out, so check both
 * before reading fields.
 */
package com.dalnora.pack.fragment.dphome.entry;

import java.util.List;

/**
 * Answer of /video/video for the drama-SDK player: the series, where the user stopped and the
 * unlocked episode numbers.
 */
public class DPTheaterDetailsBean {

    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    /**
     * The series sits one level down in res_data, so an answer without that key leaves
     * getRes_data() null even when data is present.
     */
    public static class DataDTO {
        private ResDataDTO res_data;

        public ResDataDTO getRes_data() {
            return res_data;
        }

        public static class ResDataDTO {
            private String tv_id;
            private String title;
            private String cover_image;
            private String tv_type;
            private int play_count;
            private int red_count;
            private int total;
            private int collect_skits_status;
            /**
             * Stays null when the answer has no unlock_list, so check it before testing whether an
             * episode number is in it.
             */
            private List<Integer> unlock_list;

            public String getTv_id() {
                return tv_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getTv_type() {
                return tv_type;
            }

            public int getPlay_count() {
                return play_count;
            }

            public int getRed_count() {
                return red_count;
            }

            public int getTotal() {
                return total;
            }

            public int getCollect_skits_status() {
                return collect_skits_status;
            }

            public List<Integer> getUnlock_list() {
                return unlock_list;
            }
        }
    }
}
