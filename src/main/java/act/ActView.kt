/*
 * Declares a view contract whose show method receives a CreateActFragment instance.
 */
package act

import welrera.ru.commonapp.ui.createAct.CreateActFragment

interface ActView {
    fun show(fragment: CreateActFragment)
}
