package welrera.ru.commonapp.ui.zalratra

/**
 * Инжектор зависимостей [ZalraTraFragment].
 */
interface ZalraTraFragmentInjector {

    /** Внедрить зависимости в [fragment]. */
    fun inject(fragment: ZalraTraFragment)
}
