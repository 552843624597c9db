package requisites2

/**
 * Defaults to false, so implementers that don't override it leave the press unhandled.
 */
interface BackPressListener {
    /**
     * Вызывается при нажатии кнопки возврата взад
     *
     * @return обработано нажатие или нет
     */
    fun onBackPressed(): Boolean = false

}
