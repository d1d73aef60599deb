/*
 * Serializable record of one video entry, holding identifiers, display text, counters, unlock data
 * and a playback URL, all set and read through plain accessors with no checks. In the holders
 * shown, tv_id becomes the video_id extra when the next video is opened. url_prefix is the URL
 * handed to the player and is compared to detect a changed item. cover_image feeds the poster, and
 * position or play_count fills the episode label.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

public class VideoPlayData implements Serializable {

    private int position;
    private String tv_id;
    private String cover_image;
    private String play_url;
    /**
     * TVItemHolderFind shows this count in its episode label, while TVItemHolder uses position
     * there.
     */
    private int play_count;
    private int red_count;
    private String desc;
    private String title;
    private int is_collect;
    private int total;
    /**
     * Both holders pass this value unchanged as the single playback source and cache it in
     * currentUrl; two entries with equal values count as the same video, so the player is not
     * rebuilt.
     */
    private String url_prefix;
    private int video_level_cash;
    private String tv_type;
    private int status;
    /**
     * Boxed Integer list kept by reference; elements may be null, and the list must be a
     * Serializable implementation for this object to serialize.
     */
    private List<Integer> unlock_list;
    private int is_in;
    private int lastUnLuckPo;
    /**
     * A long, unlike the int counters; it reads 0 when never set.
     */
    private long videoDuration;

    public int getStatus() {
        return status;
    }

    public int getVideo_level_cash() {
        return video_level_cash;
    }

    public String getTv_type() {
        return tv_type;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }

    public void setUrl_prefix(String url_prefix) {
        this.url_prefix = url_prefix;
    }

    public int getPosition() {
        return position;
    }

    public String getTv_id() {
        return tv_id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getPlay_url() {
        return play_url;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getRed_count() {
        return red_count;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getTotal() {
        return total;
    }

    public List<Integer> getUnlock_list() {
        return unlock_list;
    }

    public int getIs_in() {
        return is_in;
    }

    public int getLastUnLuckPo() {
        return lastUnLuckPo;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTv_id(String tv_id) {
        this.tv_id = tv_id;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setRed_count(int red_count) {
        this.red_count = red_count;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUnlock_list(List<Integer> unlock_list) {
        this.unlock_list = unlock_list;
    }

    public void setIs_in(int is_in) {
        this.is_in = is_in;
    }

    public void setLastUnLuckPo(int lastUnLuckPo) {
        this.lastUnLuckPo = lastUnLuckPo;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setTv_type(String tv_type) {
        this.tv_type = tv_type;
    }

    public void setVideo_level_cash(int video_level_cash) {
        this.video_level_cash = video_level_cash;
    }
}
