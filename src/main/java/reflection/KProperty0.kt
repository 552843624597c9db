/*
 * Property read without a receiver: get() and the getter both take no arguments and return V.
 */
package reflection

import kotlin.jvm.functions.Function0

public interface KProperty0<out V> : KProperty<V>, Function0<V> {

    public val getter: Getter<V>

    public fun get(): V

    public interface Getter<out V> : KProperty.Getter<V>, Function0<V>
}
