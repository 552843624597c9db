/*
 * A property delegate: Kotlin calls getValue on each read of a property declared "by" it.
 */
package b3

import kotlin.reflect.KProperty

interface ReadOnlyProperty<T, V> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
