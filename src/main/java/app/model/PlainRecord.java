/*
 * Marker subtype of Record that adds no methods; Record.getTarget returns it.
 */
package app.model;

public interface PlainRecord extends Record {}
