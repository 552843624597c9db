/*
 * Names the two dialog sections that DialogsHeaderItem can head.
 */
package chat.tasks.item

enum class DialogsType {
    ActiveDialogs,
    ClosedDialogs
}
