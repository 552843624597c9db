/*
 * Holds a card parsed from JSON by Gson; the fields are set by reflection and read only through
 * getters.
 */
package app.notice

import com.google.gson.annotations.SerializedName

class ActionCard {

    @SerializedName("Title")
    private lateinit var title: String

    @SerializedName("SubTitle")
    private lateinit var subTitle: String

    @SerializedName("Link")
    private lateinit var link: String

    @SerializedName("Numbers")
    private lateinit var numbers: List<String>

    @SerializedName("ButtonType")
    private lateinit var buttonType: String

    /**
     * Any stored value that matches no ButtonType, ignoring case, yields NONE.
     */
    fun getButtonType(): ButtonType = ButtonType.fromValue(buttonType)

    fun getLink() = link

    fun getNumbers() = numbers

    fun getSubTitle() = subTitle

    fun getTitle() = title
}
