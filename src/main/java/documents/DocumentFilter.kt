/*
 * Holds document search text and type, author and date criteria.
 */
package documents

data class DocumentFilter(
    val text: String = "",
    val types: List<AttachmentType> = emptyList(),
    val authors: List<AuthorType> = emptyList(),
    val dateFilter: DateFilter = DateFilter(),
) {

    /**
     * Ignores text: types plus a start date gives 2, text alone gives 0.
     */
    fun countActiveFilters(): Int =
        listOf(
            types.any(),
            authors.any(),
            dateFilter.isAnyDateEnabled,
        ).count { value -> value }

    fun isFilterActive(): Boolean =
        text.isNotBlank() ||
            types.any() ||
            authors.any() ||
            dateFilter.isAnyDateEnabled

    /**
     * True only when the trimmed text has one character, e.g. " a ".
     */
    fun isSingleCharacterText(): Boolean =
        text.trim().length in 1..1

    companion object

}
