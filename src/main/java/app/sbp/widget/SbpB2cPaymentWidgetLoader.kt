/*
 * Emits one builder whose availability is isPhonePaymentAllowed, mapped through
 * AvailableWidgetMapper. Single.just reads that value when load is called, not on subscription.
 */
package app.sbp.widget

import io.reactivex.Single
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.widget.WidgetBuilder
import welrera.ru.commonapp.ui.widget.WidgetLoader

class SbpB2cPaymentWidgetLoader(private val accountContext: AccountState) : WidgetLoader {

    override fun load(): Single<WidgetBuilder> {
        return Single.just(accountContext.isPhonePaymentAllowed())
            .map(AvailableWidgetMapper)
    }
}
