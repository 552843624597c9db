package app.card2

import androidx.annotation.Keep

@Keep
enum class CardStatus(private val status: String) {
    // Заказана
    CREATED("Created"),
    // Ожидает отправки
    WAITING_SEND("WaitingSend"),
    // На активации
    ACTIVATION_WAITING("ActivationWaiting"),
    // Активируется
    ACTIVATION_PROCESS("ActivationProcess"),
    // Активирована / Выдана
    ACTIVATION_SUCCESS("ActivationSuccess"),
    // Ошибка активации
    ACTIVATION_ERROR("ActivationError"),
    // Требуется подтверждение
    ON_CONFIRMATION("OnConfirmation"),
    // Готовится
    PREPARING("Preparing"),
    // Существует
    EXISTS("Exists"),
    // Нет статуса
    NONE("None");

    companion object{

        /**
         * The match against status is exact and case-sensitive. Anything else, including "", gives
         * NONE.
         */
        fun fromValue(value: String): CardStatus {
            return values().firstOrNull { it.status == value } ?: NONE
        }
    }

}
