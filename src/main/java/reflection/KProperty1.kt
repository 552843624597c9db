/*
 * Property read from one receiver of type T; the interface itself acts as a function from receiver
 * to value.
 */
package reflection

import kotlin.jvm.functions.Function1

public interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {

    public val getter: Getter<T, V>

    public fun get(receiver: T): V

    public fun getDelegate(receiver: T): Any?

    public interface Getter<T, out V> : KProperty.Getter<V>, Function1<T, V>
}
