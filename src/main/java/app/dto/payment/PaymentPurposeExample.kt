package app.dto.payment

import com.google.gson.annotations.SerializedName

/**
 * A block of payment purpose examples under one title, each example with its comment.
 */
data class PaymentPurposeExample(

        @SerializedName("Title")
        val title: String,

        @SerializedName("Examples")
        val examples: List<Example>
) {

    data class Example(

            @SerializedName("Text")
            val text: String,

            @SerializedName("Comment")
            val comment: String
    )

    /**
     * The title heads the first row; each example becomes "text — comment". With no examples
     * only the title row is left.
     */
    fun asFormattedText(): List<InfoItem> {
        if (examples.isEmpty()) {
            return listOf(InfoItem(title, "", ""))
        }
        return examples.mapIndexed { index, example ->
            InfoItem(if (index == 0) title else "", example.text, example.comment)
        }
    }
}
