/*
 * Empty interface that extends ApiMarker and adds no methods.
 */
package app.api;

public interface ApiContract extends ApiMarker {}
