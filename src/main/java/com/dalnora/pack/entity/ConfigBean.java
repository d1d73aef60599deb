package com.dalnora.pack.entity;

/**
 * The remote app config of a channel (Gson): permission request switches and delay, and an
 * optional notice shown full screen on the home screen for notice_delay seconds (0: until exit).
 */
public class ConfigBean {
    public boolean req_perm_flag;
    public boolean location_flag;
    public long per_dialog_delay;
    public String notice_content;
    public long notice_delay;
}
