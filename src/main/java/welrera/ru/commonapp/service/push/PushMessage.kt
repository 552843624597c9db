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
            return PushActionType.values().find { it.serverName.uppercase(Locale.ROOT).equals(actionValue?.uppercase(Locale.ROOT)) }
                ?: PushActionType.DEFAULT
        }

    fun getAlert() = data["alert"]

    /**
     * Returns null when gson is null or there is no "badgeDetail" key.
     */
    fun getBadgePushes(gson: Gson?): ArrayList<BadgeDto>? {
        val type: Type = object : TypeToken<ArrayList<BadgeDto>?>() {}.type
        return gson?.fromJson(data["badgeDetail"], type)
    }

    fun getBankAccountId(): String = data["BankAccountId"].orEmpty()

    fun getCode() = data["Code"]

    fun getCompanyId(): String = data["CompanyId"].orEmpty()

    fun getDeepLink() = data["DeepLink"]

    fun getDeviceInfo(): String = data["DeviceInfo"].orEmpty()

    fun getLocation(): String = data["Location"].orEmpty()

    fun getPushRequestId(): String = data["PushRequestId"].orEmpty()

    fun getRequestId(): String = data["RequestId"].orEmpty()

    fun getSecretKey() = data["SecretKey"]

    fun getSignTitle(): String = data["SignTitle"].orEmpty()

    fun getFileName(): String = data["FileName"].orEmpty()

    fun getFileUrl(): String = data["FileUrl"].orEmpty()

    /**
     * Only "true", in any case, gives true. Any other value or a missing key gives false.
     */
    fun isSuccess(): Boolean = data["Success"]?.toBoolean() ?: false

    fun getTag() = data["tag"]

    fun getTaskId() = data["TaskId"]

    fun getTime(): String = data["Time"].orEmpty()

    /**
     * An empty tag counts as absent, unlike getTag, which returns it as is.
     */
    fun hasTag(): Boolean = !data["tag"].isNullOrEmpty()

    /**
     * Both key spellings are accepted. The lower-case key wins when both are present.
     */
    fun getTransactionId() = data["transactionId"] ?: data["TransactionId"]

    fun getUrl() = data["Url"]

    override fun toString(): String = data.toString()
}
