/*
 * Declares an empty interface with no members for types to implement.
 */
package welrera.ru.commonapp.ui.transactionDetail.view.components.actions

interface ActionMarker {
}
