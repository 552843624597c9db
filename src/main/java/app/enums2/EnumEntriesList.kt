/*
 * Exposes an enum's constants array as a read-only List whose lookups use each constant's ordinal.
 * This works only while the array is in ordinal order, as Enum.values() returns it. Java
 * serialization writes an EnumEntriesSerialized in place of this list.
 */
package app.enums2

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(),
    EnumEntries<T>,
    Serializable {
    override val size: Int get() = entries.size

    override operator fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    // Looks the element up by its ordinal instead of scanning the list
    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) == element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // A mismatch gives -1. For example, ordinal 5 in a three-entry array makes getOrNull
        // return null.
        if (entries.getOrNull(ordinal) != element) return -1
        return ordinal
    }

    /**
     * Each enum constant appears at most once, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)

    /**
     * Java serialization calls this and writes the returned object in place of the list.
     */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
