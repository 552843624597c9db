/*
 * Wraps a push data map and exposes its server keys as typed getters, which are recomputed on
 * every access and never cached. Most string getters turn a missing key into an empty string,
 * while alert, code, deepLink, secretKey, tag, taskId, transactionId and url stay nullable. Badge
 * details are parsed with a Gson supplied by the caller.
 */
package welrera.ru.commonapp.service.push

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import welrera.ru.repository.badge.dto.BadgeDto
import app.push.actions.PushActionType
import java.lang.reflect.Type
import java.util.Locale

class PushMessage(private val data: Map<String, String>) {
    val isConfirmByMobile: Boolean
        get() = data["ConfirmByMobile"]?.toBoolean() ?: false

    val action: PushActionType
        get() {
            val actionValue = data["Action"]
            // Matches serverName without regard to case; a missing Action or an unknown name falls
            // back to DEFAULT.
            return PushActionType.values().find { it.serverName.uppercase(Locale.ROOT).equals(actionValue?.uppercase(Locale.ROOT)) }
                ?: PushActionType.DEFAULT
        }

    val alert get() = data["alert"]

    fun getBadgePushes(gson: Gson?): ArrayList<BadgeDto>? {
        val type: Type = object : TypeToken<ArrayList<BadgeDto>?>() {}.type
        // Returns null when gson is null or when badgeDetail is absent.
        return gson?.fromJson(data["badgeDetail"], type)
    }

    val bankAccountId: String get() = data["BankAccountId"].orEmpty()

    val code get() = data["Code"]

    val companyId: String get() = data["CompanyId"].orEmpty()

    val deepLink get() = data["DeepLink"]

    val deviceInfo: String get() = data["DeviceInfo"].orEmpty()

    val location: String get() = data["Location"].orEmpty()

    val pushRequestId: String get() = data["PushRequestId"].orEmpty()

    val requestId: String get() = data["RequestId"].orEmpty()

    val secretKey get() = data["SecretKey"]

    val signTitle: String get() = data["SignTitle"].orEmpty()

    val fileName: String get() = data["FileName"].orEmpty()

    val fileUrl: String get() = data["FileUrl"].orEmpty()

    val isSuccess: Boolean get() = data["Success"]?.toBoolean() ?: false

    val tag get() = data["tag"]

    val taskId get() = data["TaskId"]

    val time: String get() = data["Time"].orEmpty()

    fun hasTag(): Boolean = !data["tag"].isNullOrEmpty()

    /**
     * The lower-case key wins when both keys are present.
     */
    val transactionId get() = data["transactionId"] ?: data["TransactionId"]

    val url get() = data["Url"]

    override fun toString(): String = data.toString()
}
