/*
 * Action that carries the warning's full text, mapped from the JSON key FullText.
 */
package welrera.ru.bl.transactions.dataModel

import com.google.gson.annotations.SerializedName

class ShowFullTextAction(
    @SerializedName("FullText")
    val fullText: String?,
) : Action() {
    companion object
}
