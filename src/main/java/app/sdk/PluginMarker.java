/*
 * Empty marker interface with no methods for tagging implementing types.
 */
package app.sdk;

public interface PluginMarker {}
