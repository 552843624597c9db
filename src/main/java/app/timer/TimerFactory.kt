/*
 * Creates a java.util.Timer with the given daemon flag, left unnamed when name is null.
 */
package app.timer

import java.util.Timer

object TimerFactory {

    fun newTimer(name: String?, daemon: Boolean): Timer {
        return if (name == null) {
            Timer(daemon)
        } else {
            Timer(name, daemon)
        }
    }
}
