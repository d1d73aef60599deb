package com.dalnora.pack.message;

/**
 * Bus event asking the personal page to refresh after a login.
 */
public class PersonRefreshMessageEvent {
}
