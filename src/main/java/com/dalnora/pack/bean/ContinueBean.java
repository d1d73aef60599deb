/*
 * Serializable data holder for a response that wraps a data object holding one continue_skit entry
 * in a code, an ecp value and a message. Every field is set and read through plain getters and
 * setters with no checks. Boxed Integer and Double fields stay null when unset, so callers must
 * check them before unboxing.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both nested classes also implement Serializable, which Java serialization needs when the whole
 * object graph is written.
 */
public class ContinueBean implements Serializable {
    private Integer code;
    private DataDTO data;
    private Integer ecp;
    private String message;


    public static class DataDTO implements Serializable{
        /**
         * May be null, so getData().getContinue_skit() needs a null check at each level.
         */
        private ContinueSkitDTO continue_skit;


        public ContinueSkitDTO getContinue_skit() {
            return continue_skit;
        }

        public  static class ContinueSkitDTO implements Serializable {
            private String cover_image;
            private String desc;
            /**
             * Boxed Integer here but a primitive int in TheaterTopHistoryBean's entry, so copying
             * a value across needs a null check.
             */
            private Integer need_video_count;
            /**
             * A Double here, while TheaterTopHistoryBean keeps people_num as a String.
             */
            private Double people_num;
            private Integer play_count;
            /**
             * Kept as text; the bean does not parse it into a time value.
             */
            private String play_time;
            /**
             * Kept as a String, not a number, in all three beans.
             */
            private String red_count;
            private String title;
            private Integer total;
            private String tv_id;
            private String tv_type;
            /**
             * The getter and setter pass the same list instance through, so changes a caller makes
             * to it show up in the bean.
             */
            private List<Integer> unlock_list;
            /**
             * Boxed here but a primitive int in TheaterBean, where an unset value reads as 0
             * instead of null.
             */
            private Integer video_type;

            public String getCover_image() {
                return cover_image;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * Returns null when unset; assigning it to an int then throws NullPointerException.
             */
            public Integer getNeed_video_count() {
                return need_video_count;
            }

            /**
             * Null when unset, like every boxed getter here.
             */
            public Double getPeople_num() {
                return people_num;
            }

            public Integer getPlay_count() {
                return play_count;
            }

            public String getPlay_time() {
                return play_time;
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

            public List<Integer> getUnlock_list() {
                return unlock_list;
            }

            public Integer getVideo_type() {
                return video_type;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setNeed_video_count(Integer need_video_count) {
                this.need_video_count = need_video_count;
            }

            public void setPeople_num(Double people_num) {
                this.people_num = people_num;
            }

            public void setPlay_count(Integer play_count) {
                this.play_count = play_count;
            }

            public void setPlay_time(String play_time) {
                this.play_time = play_time;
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

            public void setVideo_type(Integer video_type) {
                this.video_type = video_type;
            }
        }

        public void setContinue_skit(ContinueSkitDTO continue_skit) {
            this.continue_skit = continue_skit;
        }
    }



    public Integer getCode() {
        return code;
    }

    /**
     * Null until setData is called, so callers must check it before going deeper.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Boxed, so it is null rather than 0 when no value was set.
     */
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
