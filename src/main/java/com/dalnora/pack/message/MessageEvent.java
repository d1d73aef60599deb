package com.dalnora.pack.message;

/**
 * Bus event: a message code with an optional value (tab key, episode, position or amount) and the
 * source type.
 */
public class MessageEvent {
    public int messageCode;
    public String value;
    public int fromType;

    public MessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }

    public MessageEvent(int messageCode, String value) {
        this.messageCode = messageCode;
        this.value = value;
    }
}
