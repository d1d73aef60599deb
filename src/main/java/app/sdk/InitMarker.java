/*
 * Empty marker interface that AppLogApi.setInitMarker accepts any implementation of.
 */
package app.sdk;

public interface InitMarker {}
