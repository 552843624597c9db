/*
 * Holds cashback details read through the Gson field names shown. Equality, hashing and toString
 * all cover the same five fields, so two objects that compare equal also hash alike.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Информация о сумме полученных баллов кешбэка
 */
class CashBackData : Serializable {

    /**
     * Текст информации по кешбэку
     *
     */
    @SerializedName("CashbackText")
    lateinit var cashbackText: String

    /**
     * Категория кешбэка
     */
    @SerializedName("CategoryText")
    var categoryText: String? = null

    /**
     * Сумма кешбэка.
     */
    @SerializedName("Sum")
    var sum: Double = 0.0

    /**
     * Строка всплывающего сообщения с информацией по кешбэку
     */
    @SerializedName("ToolTipText")
    var toolTipText: String? = null

    /**
     * Строка уточнения категории
     */
    @SerializedName("MccCategoryText")
    var mccCategoryText: String? = null

    /**
     * Reading cashbackText throws UninitializedPropertyAccessException if it was never assigned.
     * Sum is compared with Double.compareTo rather than ==, so NaN equals NaN and 0.0 differs from
     * -0.0, which matches the Double.hashCode used below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashBackData) return false
        if (cashbackText != other.cashbackText) return false
        if (categoryText != other.categoryText) return false
        if (sum.compareTo(other.sum) != 0) return false
        if (toolTipText != other.toolTipText) return false
        if (mccCategoryText != other.mccCategoryText) return false
        return true
    }

    /**
     * Combines the fields with multiplier 31, and each null optional field adds 0, so the result
     * stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = cashbackText.hashCode()
        result = 31 * result + (categoryText?.hashCode() ?: 0)
        result = 31 * result + sum.hashCode()
        result = 31 * result + (toolTipText?.hashCode() ?: 0)
        result = 31 * result + (mccCategoryText?.hashCode() ?: 0)
        return result
    }

    /**
     * The long string is split across two concatenated literals, and each field is printed through
     * its own toString.
     */
    override fun toString(): String {
        return "CashBackData(cashbackText=$cashbackText, categoryText=$categoryText, sum=$sum" +
                ", toolTipText=$toolTipText, mccCategoryText=$mccCategoryText)"
    }


}
