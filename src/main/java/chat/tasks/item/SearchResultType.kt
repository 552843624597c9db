/*
 * Names the two search result sections that SearchResultHeaderItem heads.
 */
package chat.tasks.item

enum class SearchResultType {
    Chats,
    Messages
}
