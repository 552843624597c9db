/*
 * Lets a component inject dependencies into a SendCreateActEmailFragment.
 */
package ui.createact

import welrera.ru.commonapp.ui.createActPreview.sendCreateActEmail.SendCreateActEmailFragment

interface SendActEmailView{

    fun inject(fragment: SendCreateActEmailFragment)

}
