/*
 * Joins the receiver-less property and general property contracts; it declares no setter itself.
 */
package reflection

public interface KMutableProperty0<V> : KProperty0<V>, KProperty<V>
