/*
 * Empty marker interface with no methods, which ApiContract extends.
 */
package app.api;

public interface ApiMarker {}
