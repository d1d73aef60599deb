package com.dalnora.pack.fragment.dphome.entry;

import java.util.List;

/**
 * One episode of a drama-SDK series in the episode list: its number (position), the series
 * fields and whether its red packet is taken (status 1).
 */
public class VideoPlayDataDP {

    private int position;
    private int play_count;
    private int red_count;
    private int total;
    private int is_collect;
    private int status;
    private String tv_id;
    private String tv_type;
    private String title;
    private String cover_image;
    private List<Integer> unlock_list;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPlay_count() {
        return play_count;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setRed_count(int red_count) {
        this.red_count = red_count;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTv_id() {
        return tv_id;
    }

    public void setTv_id(String tv_id) {
        this.tv_id = tv_id;
    }

    public void setTv_type(String tv_type) {
        this.tv_type = tv_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setUnlock_list(List<Integer> unlock_list) {
        this.unlock_list = unlock_list;
    }
}
