/*
 * Contract for objects that report whether they are enabled.
 */
package app.util;

public interface Switchable {
    boolean isEnabled();
}
