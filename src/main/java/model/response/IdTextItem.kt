package model.response

/**
 * Данные по идентификатору.
 */
class IdTextItem {

    /**
     * Идентификатор.
     */
    @F1.c("Id")
    var id: String? = null
        /**
         * The private setter leaves outside code read-only. The value is null until set.
         */
        private set

    /**
     * Текстовое представление.
     */
    @F1.c("Text")
    private lateinit var text: String
}
