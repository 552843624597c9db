/*
 * Reads single string fields from an arbitrary object by turning it into a string with toString
 * and letting Gson map that string onto small private data classes. Each public property parses
 * jsonData again on every read through extract. A null input, a missing key or a
 * JsonParseException all become an empty string, and only the exception is logged. Several fields
 * accept two spellings of their key through SerializedName alternates.
 */
package welrera.ru.commonapp.utils.payload.action.common

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName

import logging.errorThrowableMessage

/**
 * A JSON parser for parsing different payloads.
 */
class PayloadParser(private val gson: Gson,
                    private val jsonData: Any?) {

    /**
     * The extractor runs only when jsonData is non-null. Only JsonParseException is caught, which
     * includes Gson's JsonSyntaxException subclass; other exceptions reach the caller.
     */
    private fun extract(extractor: (data: Any) -> String?): String {
        var result: String? = null
        jsonData?.let {
            try {
                result = extractor(it)
            } catch (e: JsonParseException) {
                errorThrowableMessage(this,
                    e,
                    "Could not extract data from: $jsonData")
            }
        }
        // orEmpty gives "" for both absent input and a null field, so callers cannot tell these
        // cases from a real empty value.
        return result.orEmpty()
    }

    val bankAccountId: String get() = extract { data ->
        gson.fromJson(data.toString(), BankAccountId::class.java)?.bankAccountId
    }

    val cardId: String get() = extract { data ->
        gson.fromJson(data.toString(), CardId::class.java)?.cardId
    }

    val id: String get() = extract { data ->
        gson.fromJson(data.toString(), Id::class.java)?.id
    }

    val layerOrName: String get() = extract { data ->
        gson.fromJson(data.toString(), Layer::class.java)?.run {
            // The layer key wins. For {"layer":"a","name":"b"} the result is "a"; name or Name is
            // used only when layer is missing or null.
            layer ?: layerName
        }
    }

    val paymentType: String get() = extract { data ->
        gson.fromJson(data.toString(), PaymentType::class.java)?.paymentType
    }

    val requestId: String get() = extract { data ->
        gson.fromJson(data.toString(), RequestId::class.java)?.requestId
    }

    val url: String get() = extract { data ->
        gson.fromJson(data.toString(), Url::class.java)?.url
    }

    private data class BankAccountId(
        @SerializedName("bankAccountId") val bankAccountId: String? = null,
    )

    private data class CardId(
        @SerializedName(value = "CardId", alternate = ["cardId"]) val cardId: String? = null,
    )

    private data class Id(
        @SerializedName(value = "id", alternate = ["Id"]) val id: String? = null,
    )

    private data class Layer(
        @SerializedName("layer") val layer: String? = null,
        @SerializedName(value = "name",
            alternate = ["Name"]) val layerName: String? = null,
    )

    /**
     * Only the all-lowercase key paymenttype matches, because Gson compares key names
     * case-sensitively.
     */
    private data class PaymentType(
        @SerializedName("paymenttype") val paymentType: String? = null,
    )

    private data class RequestId(
        @SerializedName(value = "RequestId",
            alternate = ["requestId"]) val requestId: String? = null,
    )

    private data class Url(
        @SerializedName(value = "url", alternate = ["Url"]) val url: String? = null,
    )
}
