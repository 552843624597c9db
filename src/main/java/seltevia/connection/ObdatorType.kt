package seltevia.connection

/**
 * Values are declared from black list to normal, so any ordinal-based use depends on this order.
 */
enum class ObdatorType {

    /**
     * Контрагент находится в чёрном списке
     */
    BLACK_OBDATOR,
    /**
     * Контрагент находится в сером списке
     */
    GRAY_OBDATOR,
    /**
     * Контрагент находится не из чёрного или серного списка
     */
    NORMAL_OBDATOR
}
