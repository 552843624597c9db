/*
 * An Action subtype carrying one link, read from the JSON key Link.
 */
package welrera.ru.bl.transactions.dataModel

import com.google.gson.annotations.SerializedName

class LinkInfo(
    @SerializedName("Link")
    val link: String?
) : Action() {
    companion object
}
