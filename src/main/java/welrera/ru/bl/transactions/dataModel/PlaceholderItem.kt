/*
 * An Action subtype with no fields, used as a bare marker instance.
 */
package welrera.ru.bl.transactions.dataModel

class PlaceholderItem(

) : Action() {

    companion object

}
