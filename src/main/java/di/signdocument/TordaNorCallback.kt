package di.signdocument

import welrera.ru.commonapp.ui.tordanor.ui.fragment.TordaNorFragment

/**
 * Single hook that receives the TordaNorFragment instance to be set up.
 */
interface TordaNorCallback {
    fun attach(view: TordaNorFragment)
}
