package b3

import kotlin.reflect.KProperty as i_2

interface a_2<T, V> {

    /**
     * This operator lets implementations serve as read-only delegates with the "by" keyword.
     */
    operator fun getValue(thisRef: T, property: i_2<*>): V
}
