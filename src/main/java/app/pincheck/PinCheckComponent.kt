/*
 * Injects PinCheckFragment and hands out the PinCheckPresenter.
 */
package app.pincheck

import welrera.ru.commonapp.ui.pinCheck.PinCheckFragment
import welrera.ru.commonapp.ui.pinCheck.PinCheckPresenter

interface PinCheckComponent {

    fun inject(target: PinCheckFragment)

    fun getPresenter(): PinCheckPresenter

}
