/*
 * Holds client settings such as host, token, region, identifiers, tags and secrets. They are built
 * through the nested fluent builder or loaded by preset number. Each builder setter stores one
 * value and returns the builder so calls chain. build hands the builder to the constructor, which
 * copies each field reference across. Getters return stored values unchanged, including the tags
 * array itself rather than a copy.
 */
package app.sdk;

import presets.ConfigPresets;

public class AppConfig {
    public String host;
    public String token;
    public String region;
    public String endpoint;
    public String channel;
    public String[] tags;
    public String deviceName;
    public String appId;

    public String apiKey;
    public String secret;

    public String version;

    /**
     * Builder fields are public, so endpoint and apiKey, which have no setter here, can only be
     * filled by assigning the field before build.
     */
    public static class AppConfigBuilder {
        public String host;
        public String token;
        public String region;
        public String endpoint;
        public String channel;
        public String[] tags;
        public String deviceName;
        public String appId;

        public String apiKey;
        public String secret;
        public String version;

        public AppConfigBuilder setHost(String host) {
            this.host = host;
            return this;
        }

        public AppConfigBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        public AppConfigBuilder setRegion(String region) {
            this.region = region;
            return this;
        }

        public AppConfigBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public AppConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public AppConfigBuilder setTags(String[] tags) {
            this.tags = tags;
            return this;
        }

        public AppConfigBuilder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public AppConfigBuilder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public AppConfigBuilder setVersion(String version) {
            this.version = version;
            return this;
        }


        public AppConfig build() {
            return new AppConfig(this);
        }
    }

    /**
     * References are copied, so the tags array is shared between builder and config, and changing
     * it after build affects both.
     */
    public AppConfig(AppConfigBuilder builder) {
        this.appId = builder.appId;
        this.channel = builder.channel;
        this.version = builder.version;
        this.tags = builder.tags;
        this.region = builder.region;
        this.host = builder.host;
        this.token = builder.token;
        this.apiKey = builder.apiKey;
        this.secret = builder.secret;
        this.deviceName = builder.deviceName;
        this.endpoint = builder.endpoint;
    }

    /**
     * Delegates entirely to ConfigPresets.load; the type number is passed through without any
     * check here.
     */
    public static AppConfig fromPreset(int type) {
        return ConfigPresets.load(type);
    }

    public String getToken() {
        return token;
    }

    public String getHost() {
        return host;
    }

    public String getRegion() {
        return region;
    }

    public String getAppId() {
        return appId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getChannel() {
        return channel;
    }

    public String[] getTags() {
        return tags;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSecret() {
        return secret;
    }

    public String getVersion() {
        return version;
    }
}
