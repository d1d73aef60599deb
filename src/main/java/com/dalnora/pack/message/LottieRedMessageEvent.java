package com.dalnora.pack.message;

/**
 * Bus event for red-packet rewards: a message code and the cash amount.
 */
public class LottieRedMessageEvent {
    public int messageCode;
    public double cash;

    public LottieRedMessageEvent(int messageCode, double cash) {
        this.messageCode = messageCode;
        this.cash = cash;
    }
}
