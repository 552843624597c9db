/*
 * Declares injection entry points for the credit line screens: connecting a credit line, and the
 * rejected, connected and error results. Each fragment type has its own inject overload, so the
 * component receives the concrete fragment whose fields it fills.
 */
package app.creditline.di

import welrera.ru.commonapp.ui.creditline.fragments.connectCreditLineFragment.ConnectCreditLineFragment
import welrera.ru.commonapp.ui.creditline.fragments.errorfragment.CreditErrorFragment
import welrera.ru.commonapp.ui.creditline.fragments.rejectfragment.CreditRejectedFragment
import welrera.ru.commonapp.ui.creditline.fragments.successfragment.CreditConnectedFragment

interface CreditLineInjector {

    fun inject(fragment: CreditRejectedFragment)
    fun inject(fragment: CreditConnectedFragment)
    fun inject(fragment: CreditErrorFragment)
    fun inject(fragment: ConnectCreditLineFragment)
}
