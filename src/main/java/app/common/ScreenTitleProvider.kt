package app.common

/**
 * Интерфейс для экранов.
 * Позволяет задавать заголовок экрана.
 */
interface ScreenTitleProvider {
    /**
     * Возвращает заголовок экрана
     */
    fun getTitle(): String
}
