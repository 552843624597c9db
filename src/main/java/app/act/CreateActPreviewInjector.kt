/*
 * Declares how the act preview fragment receives its dependencies.
 */
package app.act

import welrera.ru.commonapp.ui.createActPreview.CreateActPreviewFragment

interface CreateActPreviewInjector {
    fun inject(fragment: CreateActPreviewFragment)
}
