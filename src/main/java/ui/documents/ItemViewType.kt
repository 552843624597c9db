/*
 * Integer view type codes that the factory maps to layouts and holders.
 */
package ui.documents

enum class ItemViewType(val type: Int) {
    DateHeader(0),
    Document(1),
    LoadingPage(2)
}
