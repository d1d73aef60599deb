/*
 * Deprecated empty marker that AppLogApi gets and sets through getLegacyMarker and
 * setLegacyMarker.
 */
package app.sdk;

@Deprecated
public interface LegacyMarker {
}
