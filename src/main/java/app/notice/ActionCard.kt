package app.notice

import com.google.gson.annotations.SerializedName as c

class ActionCard {

    @c("Title")
    private lateinit var title: String

    @c("SubTitle")
    private lateinit var subTitle: String

    @c("Link")
    private lateinit var link: String

    @c("Numbers")
    private lateinit var numbers: List<String>

    @c("ButtonType")
    private lateinit var buttonType: String

    /**
     * Unknown text maps to NONE; if buttonType was never set, the lateinit read throws instead.
     */
    fun getButtonType(): ButtonType = ButtonType.fromValue(buttonType)

    fun getLink() = link

    fun getNumbers() = numbers

    fun getSubTitle() = subTitle

    fun getTitle() = title
}
