/*
 * Holds one paged response: a result code, message and ecp value at the top level, and a data
 * block with a list of choice skits and a total page count. Each skit carries its cover, title,
 * counts, ids, an unlock list and a video type. All three classes are plain Serializable holders
 * with getters and setters and no logic. A reflection-based mapper, such as the Gson used
 * elsewhere in the app, matches JSON keys to these field names, so renaming a field changes the
 * key it expects.
 */
package com.dalnora.pack.fragment.dphome.entry;

import java.io.Serializable;
import java.util.List;

public class DPTheaterBean implements Serializable {

    /**
     * Boxed, so it stays null when its key is absent. Comparing it with an int unboxes it and then
     * throws on null.
     */
    private Integer code;


    private DataDTO data;


    private Integer ecp;


    private String message;


    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public Integer getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(Integer ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Also Serializable, because default Java serialization of the outer bean fails on any field
     * whose type is not serializable.
     */
    public static class DataDTO implements Serializable {

        private List<ChoiceSkitsDTO> choice_skits;

        /**
         * Boxed like the other counts, so a missing key leaves it null rather than 0.
         */
        private Integer total_page;

        public List<ChoiceSkitsDTO> getChoice_skits() {
            return choice_skits;
        }

        public Integer getTotal_page() {
            return total_page;
        }

        public void setChoice_skits(List<ChoiceSkitsDTO> choice_skits) {
            this.choice_skits = choice_skits;
        }

        public void setTotal_page(Integer total_page) {
            this.total_page = total_page;
        }

        public static class ChoiceSkitsDTO implements Serializable {

            private String cover_image;

            private Integer play_count;

            private String title;

            private Integer total;

            private String tv_id;

            private String tv_type;

            /**
             * Stays null, not empty, when the key is missing, so callers have to check it before
             * iterating.
             */
            private List<Integer> unlock_list;

            /**
             * A primitive with a capitalised name. It is 0 when never set, and a name-matching
             * mapper looks for the key Video_type, not video_type.
             */
            private int Video_type;

            public String getCover_image() {
                return cover_image;
            }

            public Integer getPlay_count() {
                return play_count;
            }

            public String getTitle() {
                return title;
            }

            public Integer getTotal() {
                return total;
            }

            public String getTv_id() {
                return tv_id;
            }

            public String getTv_type() {
                return tv_type;
            }

            public List<Integer> getUnlock_list() {
                return unlock_list;
            }

            public int getVideo_type() {
                return Video_type;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setPlay_count(Integer play_count) {
                this.play_count = play_count;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(Integer total) {
                this.total = total;
            }

            public void setTv_id(String tv_id) {
                this.tv_id = tv_id;
            }

            public void setTv_type(String tv_type) {
                this.tv_type = tv_type;
            }

            public void setUnlock_list(List<Integer> unlock_list) {
                this.unlock_list = unlock_list;
            }

            /**
             * The parameter differs from the field in case, so the bare name assigns the field
             * without needing this.
             */
            public void setVideo_type(int video_type) {
                Video_type = video_type;
            }
        }
    }
}
