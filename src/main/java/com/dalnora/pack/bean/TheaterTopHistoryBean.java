/*
 * Serializable holder for a history response: the same code, ecp and message wrapper, with data
 * holding a history_skits list. Its entries differ from ContinueBean's: need_video_count is a
 * primitive int, people_num is a String, and there is no video_type. Getters and setters store and
 * return values as they are, with no checks.
 */
package com.dalnora.pack.bean;

import java.io.Serializable;
import java.util.List;

public class TheaterTopHistoryBean implements Serializable {
    private Integer code;
    private DataDTO data;
    private Integer ecp;
    private String message;


    public static class DataDTO implements Serializable{
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<HistorySkitsDTO> history_skits;



        public static class HistorySkitsDTO implements Serializable{
            private String cover_image;
            private String desc;
            /**
             * Primitive, so an unset value reads as 0 rather than null.
             */
            private int need_video_count;
            /**
             * A String here but a Double in ContinueBean, so moving a value between the two needs
             * a conversion.
             */
            private String people_num;
            private Integer play_count;
            /**
             * Kept as text, the same as in ContinueBean.
             */
            private String play_time;
            private String red_count;
            private String title;
            private Integer total;
            private String tv_id;
            private String tv_type;
            /**
             * The getter and setter share this list instance with callers.
             */
            private List<Integer> unlock_list;

            public String getCover_image() {
                return cover_image;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * Never null, unlike ContinueBean's Integer getter of the same name.
             */
            public int getNeed_video_count() {
                return need_video_count;
            }

            public String getPeople_num() {
                return people_num;
            }

            /**
             * Returns null when unset; unboxing it then throws NullPointerException.
             */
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

            /**
             * Returns the stored list itself, not a copy.
             */
            public List<Integer> getUnlock_list() {
                return unlock_list;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setNeed_video_count(int need_video_count) {
                this.need_video_count = need_video_count;
            }

            public void setPeople_num(String people_num) {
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
        }

        /**
         * Returns the stored list, which may be null.
         */
        public List<HistorySkitsDTO> getHistory_skits() {
            return history_skits;
        }


        public void setHistory_skits(List<HistorySkitsDTO> history_skits) {
            this.history_skits = history_skits;
        }
    }



    public Integer getCode() {
        return code;
    }

    /**
     * Null until set, so it must be checked before reading history_skits.
     */
    public DataDTO getData() {
        return data;
    }

    /**
     * Boxed, so it is null when no value was set.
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
