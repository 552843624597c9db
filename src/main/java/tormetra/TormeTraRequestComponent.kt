/*
 * Declares the single injection entry point for TormeTraRequestFragment.
 */
package tormetra

import welrera.ru.commonapp.ui.tormeTraRequest.TormeTraRequestFragment

interface TormeTraRequestComponent {

    fun injectFragment(fragment: TormeTraRequestFragment)
}
