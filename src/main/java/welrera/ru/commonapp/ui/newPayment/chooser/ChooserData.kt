/*
 * Holds one chooser row's display text plus an arbitrary attached value.
 */
package welrera.ru.commonapp.ui.newPayment.chooser

data class ChooserData(
    val title: String = "",
    val subTitle: String = "",
    val address: String = "",
    val sum: String = "",
    val dataObject: Any? = null,
)
