/*
 * Serializable holder for a paged list response, with the same code, ecp and message wrapper as
 * ContinueBean. Its data holds a choice_skits list and a total_page count. Each entry carries
 * play_url and url_prefix alongside the cover, title, count and unlock fields the other beans also
 * have. Getters return the stored objects themselves, and boxed fields read null when unset.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

public class TheaterBean implements Serializable {
    private Integer code;
    private DataDTO data;
    private Integer ecp;
    private String message;


    public static class DataDTO implements Serializable{
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<ChoiceSkitsDTO> choice_skits;
        /**
         * Boxed, so a missing page count reads as null, not 0.
         */
        private Integer total_page;



        public static class ChoiceSkitsDTO implements Serializable{
            private String cover_image;
            private String desc;
            private Integer play_count;
            /**
             * Kept separate from url_prefix; nothing in this class joins the two.
             */
            private String play_url;
            private String red_count;
            private String title;
            private Integer total;
            private String tv_id;
            private String tv_type;
            private List<Integer> unlock_list;
            private String url_prefix;
            /**
             * Primitive, so an unset value reads as 0 and cannot be told apart from a real 0.
             */
            private int video_type;

            public String getCover_image() {
                return cover_image;
            }

            public String getDesc() {
                return desc;
            }

            public Integer getPlay_count() {
                return play_count;
            }

            public String getPlay_url() {
                return play_url;
            }

            public String getRed_count() {
                return red_count;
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

            /**
             * Returns the stored list instance, not a copy.
             */
            public List<Integer> getUnlock_list() {
                return unlock_list;
            }

            public String getUrl_prefix() {
                return url_prefix;
            }

            /**
             * Always returns a value, 0 by default, unlike the boxed getters here.
             */
            public int getVideo_type() {
                return video_type;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setPlay_count(Integer play_count) {
                this.play_count = play_count;
            }

            public void setPlay_url(String play_url) {
                this.play_url = play_url;
            }

            public void setRed_count(String red_count) {
                this.red_count = red_count;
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

            public void setUrl_prefix(String url_prefix) {
                this.url_prefix = url_prefix;
            }

            public void setVideo_type(int video_type) {
                this.video_type = video_type;
            }
        }

        /**
         * Returns the stored list; editing it changes this bean's contents.
         */
        public List<ChoiceSkitsDTO> getChoice_skits() {
            return choice_skits;
        }

        /**
         * May be null, so comparing it with a page number needs a null check before unboxing.
         */
        public Integer getTotal_page() {
            return total_page;
        }

        public void setChoice_skits(List<ChoiceSkitsDTO> choice_skits) {
            this.choice_skits = choice_skits;
        }

        public void setTotal_page(Integer total_page) {
            this.total_page = total_page;
        }
    }



    public Integer getCode() {
        return code;
    }

    /**
     * Null until set; getData().getChoice_skits() needs a check at each level.
     */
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
}
