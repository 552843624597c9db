/*
 * Declares one method that takes an AddStampActFragment for injection.
 */
package addstamp.di

import welrera.ru.commonapp.ui.createActPreview.addStampAct.AddStampActFragment

interface AddStampActComponent {
    fun injectAddStampActFragment(fragment: AddStampActFragment)
}
