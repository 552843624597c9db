package app.enums2

/**
 * Wraps the given enum constants in an immutable [EnumEntries] list.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
