/*
 * Setter functions return Unit; this interface adds no members beyond KFunction.
 */
package reflection

import kotlin.Unit

public interface KPropertySetter<in V> : KFunction<Unit> {

}
