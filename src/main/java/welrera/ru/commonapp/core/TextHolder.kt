package welrera.ru.commonapp.core

/**
 * The helper object to store text.
 */
class TextHolder {

    /**
     * Starts empty rather than null, and hasText treats both the same.
     */
    var text: String? = ""

    /**
     * @return true if the text is neither null nor empty.
     */
    fun hasText(): Boolean = !text.isNullOrEmpty()
}
