/*
 * Plain serializable holder for a configuration response: an envelope of code, ecp and message
 * around a DataBeans payload, which nests a scroll configuration (main and play sections) and an
 * unlock configuration. Values go in through setters and come out through getters, with no checks
 * or derived values, so unset ints read 0 and unset references read null. Every nested class is
 * Serializable, which the outer object needs for serialization to succeed.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from each class's structure; adding,
 * removing or retyping a field changes it and breaks reading instances serialized earlier.
 */
public class VideoConfig implements Serializable {

    private int code;
    /**
     * Null until setData is called; no default objects are created, so callers walking data,
     * scroll_cfg and their children must check each level for null.
     */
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

    /**
     * Static nested, so it can be created and serialized without an enclosing VideoConfig; the
     * underscore field names are also the bean property names the accessors expose.
     */
    public static class DataBeans implements Serializable {

        private int circle_ttl_ts;

        private ScrollCfgBeans scroll_cfg;

        private UnlockSkitCfgBeans unlock_skit_cfg;

        public int getCircle_ttl_ts() {
            return circle_ttl_ts;
        }

        public ScrollCfgBeans getScroll_cfg() {
            return scroll_cfg;
        }

        public UnlockSkitCfgBeans getUnlock_skit_cfg() {
            return unlock_skit_cfg;
        }

        public void setCircle_ttl_ts(int circle_ttl_ts) {
            this.circle_ttl_ts = circle_ttl_ts;
        }

        public void setScroll_cfg(ScrollCfgBeans scroll_cfg) {
            this.scroll_cfg = scroll_cfg;
        }

        public void setUnlock_skit_cfg(UnlockSkitCfgBeans unlock_skit_cfg) {
            this.unlock_skit_cfg = unlock_skit_cfg;
        }

        public static class UnlockSkitCfgBeans implements Serializable {

            private int max_video_level_cash;
            private int video_unlock_count;

            public int getMax_video_level_cash() {
                return max_video_level_cash;
            }

            public int getVideo_unlock_count() {
                return video_unlock_count;
            }

            public void setMax_video_level_cash(int max_video_level_cash) {
                this.max_video_level_cash = max_video_level_cash;
            }

            public void setVideo_unlock_count(int video_unlock_count) {
                this.video_unlock_count = video_unlock_count;
            }
        }

        public static class ScrollCfgBeans implements Serializable {

            private MainBeans main;
            private PlayBeans play;

            public MainBeans getMain() {
                return main;
            }

            public PlayBeans getPlay() {
                return play;
            }

            public void setMain(MainBeans main) {
                this.main = main;
            }

            public void setPlay(PlayBeans play) {
                this.play = play;
            }

            public static class PlayBeans implements Serializable {

                private double show_weight;
                /**
                 * Boxed list: an element may be null, and unboxing it into a double throws
                 * NullPointerException; the getter returns the stored list itself, so changes made
                 * through it alter this object.
                 */
                private List<Double> ttl_circle_percent;

                public double getShow_weight() {
                    return show_weight;
                }

                public List<Double> getTtl_circle_percent() {
                    return ttl_circle_percent;
                }

                public void setShow_weight(double show_weight) {
                    this.show_weight = show_weight;
                }

                public void setTtl_circle_percent(List<Double> ttl_circle_percent) {
                    this.ttl_circle_percent = ttl_circle_percent;
                }
            }

            public static class MainBeans implements Serializable {

                private double show_weight;
                /**
                 * The setter keeps the caller's list reference, so serializing succeeds only if
                 * that list implementation is itself Serializable.
                 */
                private List<Integer> ttl_ts;

                public double getShow_weight() {
                    return show_weight;
                }

                public List<Integer> getTtl_ts() {
                    return ttl_ts;
                }

                public void setShow_weight(double show_weight) {
                    this.show_weight = show_weight;
                }

                public void setTtl_ts(List<Integer> ttl_ts) {
                    this.ttl_ts = ttl_ts;
                }
            }
        }
    }
}
