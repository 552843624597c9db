package app.card2

import com.google.gson.annotations.SerializedName

/*
    Информация для смены пина
*/
data class CardChangePinDto(
    @SerializedName("CurrentPhone") val phoneFrom: String, // Текущий телефон, привязанный к карте
    @SerializedName("TargetPhone") val phoneTo: String, // Телефон, который надо использовать для подтверждения смены пина
    @SerializedName("Success") val isSuccess: Boolean, // Успешность выполнения
    @SerializedName("InitialPinSet") val initialPinSet: Boolean, // Первоначальная установка пина
)
