/*
 * Empty marker type passed through AppLogApi getSdkMarker and setSdkMarker.
 */
package app.sdk;

public interface SdkMarker {
}
