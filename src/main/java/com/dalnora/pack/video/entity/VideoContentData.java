/*
 * Serializable holder for a content response: the same code, ecp and message envelope as
 * VideoConfig around a DataBeans payload holding cdn, a total, a list of content URLs and one
 * VideoPlayData. It does no validation, so unset fields read null or 0.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

public class VideoContentData implements Serializable {

    private int code;
    private DataBeans data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeans getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBeans implements Serializable {

        private String cdn;
        private int total;
        /**
         * VideoPlayData is also Serializable, so a whole response including this item can be
         * serialized; the field stays null until setRes_data is called.
         */
        private VideoPlayData res_data;
        private List<String> content_urls;

        public String getCdn() {
            return cdn;
        }

        public List<String> getContent_urls() {
            return content_urls;
        }

        public VideoPlayData getRes_data() {
            return res_data;
        }

        public int getTotal() {
            return total;
        }

        public void setCdn(String cdn) {
            this.cdn = cdn;
        }

        public void setContent_urls(List<String> content_urls) {
            this.content_urls = content_urls;
        }

        public void setRes_data(VideoPlayData res_data) {
            this.res_data = res_data;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
