/*
 * One-receiver property that adds a setter, itself a two-argument function taking the receiver and
 * the new value.
 */
package reflection

import kotlin.Unit
import kotlin.jvm.functions.Function2

public interface KMutableProperty1<T, V> : KProperty1<T, V>, KProperty<V> {
    public val setter: Setter<T, V>

    public interface Setter<T, in V> : KPropertySetter<V>, Function2<T, V, Unit>
}
