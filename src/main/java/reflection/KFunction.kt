/*
 * Callable reflection that is also a Kotlin Function returning R, adding inline, external, infix
 * and operator flags.
 */
package reflection

import kotlin.Function

public interface KFunction<out R> : KCallable<R>, Function<R> {

    override val isSuspend: Boolean


    public val isInline: Boolean


    public val isExternal: Boolean


    public val isInfix: Boolean


    public val isOperator: Boolean
}
