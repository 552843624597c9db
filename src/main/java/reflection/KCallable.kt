/*
 * Reflection contract for anything callable, exposing its name, parameters, return and type
 * parameters, visibility and modifier flags.
 */
package reflection

public interface KCallable<out R> : KElement {


    //함수의 리턴타입이 R 로 결정됩니다.
    public fun call(vararg args: Any?): R


    /**
     * Takes arguments as a map instead of positionally.
     */
    public fun callBy(args: Map<Any, Any?>): R


    public val name: String


    public val parameters: List<Any>


    public val returnType: KType


    public val typeParameters: List<Any>


    /**
     * Nullable, so callers must handle a callable with no KVisibility value.
     */
    public val visibility: KVisibility?


    public val isFinal: Boolean


    public val isOpen: Boolean


    public val isAbstract: Boolean


    public val isSuspend: Boolean
}
