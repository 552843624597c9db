/*
 * Property read through two receivers, D then E, so get and the getter both take two arguments.
 */
package reflection

import kotlin.jvm.functions.Function2

public interface KProperty2<D, E, out V> : KProperty<V>, Function2<D, E, V> {

    public val getter: Getter<D, E, V>

    public fun get(receiver1: D, receiver2: E): V

    public interface Getter<D, E, out V> : KProperty.Getter<V>, Function2<D, E, V>
}
