/*
 * Chooses whether a search covers tasks and messages or messages alone.
 */
package welrera.ru.bl.chat.search

enum class SearchScope {
    SEARCH_TASKS_AND_MESSAGES,
    SEARCH_ONLY_MESSAGES
}
