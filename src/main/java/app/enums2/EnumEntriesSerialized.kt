/*
 * Serialized form of the list, holding only the enum class taken from the array's component type.
 * readResolve rebuilds the list from that class's constants.
 */
package app.enums2

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    private val enumClass: Class<E> =
        @Suppress("UNCHECKED_CAST")
        (entries::class.java.componentType!! as Class<E>)

    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    companion object {
        private const val serialVersionUID: Long = 0
    }
}
