/*
 * Groups the card entries and category texts that Gson reads for cashback.
 */
package of

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor and an absent key leaves its
 * list empty.
 */
data class CashBackData(
    @SerializedName("Cards") val cards: List<Card2> = emptyList(),
    @SerializedName("CategoriesTexts") val categoriesTexts: List<CategoryTexts> = emptyList()
): Serializable
