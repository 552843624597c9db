package welrera.ru.baseComponent

/**
 * Single Boolean query; its callers decide what true means.
 */
interface Dismissible {
    fun canDismiss(): Boolean
}
