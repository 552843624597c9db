/*
 * Sealed BaseContract subtypes; implementers must share this module and package.
 */
package navigation2

sealed interface Contract : BaseContract {
    sealed interface ExtendedContract : BaseContract
}
