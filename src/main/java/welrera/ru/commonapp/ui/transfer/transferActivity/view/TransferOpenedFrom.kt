package welrera.ru.commonapp.ui.transfer.transferActivity.view

/**
 * Контекст открытия экрана переводов
 */
enum class TransferOpenedFrom {
    /**
     * Constants are serialized by name inside TransferArgs, so renaming one breaks saved
     * arguments.
     */
    PLUS,
    SETTINGS_CURRENCY_WIDGET,

    /**
     * Значение по умолчанию.
     */
    UNKNOWN,
    INDIVIDUAL_OFFICE
}
