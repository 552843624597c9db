package bank.forms.dto

import com.google.gson.annotations.SerializedName as c

/**
 * Getters return null when the field was never set.
 */
class NamedIdDto{

    @c("id")
    private var itemId: String? = null

    @c("name")
    private var itemName: String? = null

    fun getItemId(): String? {
        return itemId
    }

    fun getItemName(): String? {
        return itemName
    }

}
