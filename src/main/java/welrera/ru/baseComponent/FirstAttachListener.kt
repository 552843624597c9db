package welrera.ru.baseComponent

/**
 * Single callback with no arguments; its callers choose when it fires.
 */
interface FirstAttachListener {
    fun onFirstAttach()
}
