// Stand-in for ByteDance AppLog's com.bytedance.applog.InitConfig: the app id and channel an AppLog instance starts with.
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }
}
