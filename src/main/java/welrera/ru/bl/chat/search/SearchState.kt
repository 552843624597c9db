/*
 * Lists the phases a search can be in.
 */
package welrera.ru.bl.chat.search

enum class SearchState {
    NotActive,
    WaitingForFirstResult,
    NothingFound,
    QueryTooShort,
    ResultReady,
    Error;

    /**
     * Every state except NotActive, Error included, counts as active.
     */
    fun isActive() = this != NotActive
}
