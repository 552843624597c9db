/*
 * Holds an id and name pair that Gson fills from the "id" and "name" keys. Either one stays null
 * when its key is absent.
 */
package bank.forms.dto

import com.google.gson.annotations.SerializedName

class NamedIdDto{

    @SerializedName("id")
    private var itemId: String? = null

    @SerializedName("name")
    private var itemName: String? = null

    fun getItemId(): String? {
        return itemId
    }

    fun getItemName(): String? {
        return itemName
    }

}
