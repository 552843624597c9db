/*
 * Gson model of a user who can be issued a card, listing their active cards. It builds a display
 * name and a role label from the flags.
 */
package app.card2

import com.google.gson.annotations.SerializedName

/*
    Пользователь для запроса карты и информация по его активным картам
*/
data class UserForCardRequestDto(
    @SerializedName("UserId") val id: String,
    @SerializedName("FirstName") val firstName: String,
    @SerializedName("LastName") val lastName: String, // Фамилия
    @SerializedName("MiddleName") val middleName: String, // Отчество
    @SerializedName("IsHeadOfCompany") val isHeadOfCompany: Boolean, // Руководитель
    @SerializedName("IsSigner") val isSigner: Boolean, // Право подписи
    @SerializedName("ActiveCards") val activeCards: List<ActiveCardDto>, // Активные карты пользователя
) {
    /**
     * Puts the last name first. Trim removes only outer spaces, so an empty middle name gives
     * "Ivanov Ivan", while an empty first name leaves a double space inside.
     */
    fun getFullName(): String {
        return "$lastName $firstName $middleName".trim()
    }

    /**
     * Head of company wins over signer: a user with both flags gets "Руководитель" (head). With
     * neither flag, the label is the employee one.
     */
    fun getRoleDescription(): String {
        return if (isHeadOfCompany) {
            "Руководитель"
        } else if (isSigner) {
            "С правом подписи"
        } else {
            "Сотрудник без права подписи или без доступа в ЛК"
        }
    }
}
