package app.option.model

import app.enums.TariffErrorCode

/**
 * errorDescription and errorCode are non-null even on success; data may be null. Only sendSms is
 * mutable, defaulting to false.
 */
data class OptionAction(
    val success: Boolean,
    val data: OptionActionData?,
    val errorDescription: String,
    val errorCode: TariffErrorCode,

    //идентификатор пуш уведомления
    val requestPushId: String,
    //достаточно ли средств для подключения
    val isEnoughMoney: Boolean,

    var sendSms: Boolean = false
)
