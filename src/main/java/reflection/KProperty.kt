/*
 * Base property contract adding lateinit and const flags; its Getter is a function returning the
 * value.
 */
package reflection

public interface KProperty<out V> : KCallable<V> {

    public val isLateinit: Boolean


    public val isConst: Boolean

    public interface Getter<out V> : KFunction<V>
}
