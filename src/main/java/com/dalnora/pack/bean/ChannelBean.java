package com.dalnora.pack.bean;

import java.util.List;

/**
 * Response model of video/video_types: the channel names under data, plus code and message.
 * DataChannel is one tab of the channel strip, built from a name by the theater screen.
 */
public class ChannelBean {
    private int code;
    private DataDTO data;
    private String message;

    public static class DataDTO {
        private List<String> video_types;

        public List<String> getVideo_types() {
            return video_types;
        }

        public static class DataChannel {
            private String name;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
