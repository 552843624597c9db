/*
 * Gson-mapped pair of the JSON fields Id and Text; id can be read from outside but not written.
 */
package model.response

import com.google.gson.annotations.SerializedName

/**
 * Данные по идентификатору.
 */
class IdTextItem {

    /**
     * Идентификатор.
     */
    @SerializedName("Id")
    var id: String? = null
        private set

    /**
     * Текстовое представление.
     */
    @SerializedName("Text")
    private lateinit var text: String
}
