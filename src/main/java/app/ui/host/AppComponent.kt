/*
 * Extends DiComponents with eight read-only properties an implementation must supply; the property
 * names do not follow their declared types, so the types, not the names, show what each holds.
 */
package app.ui.host

import app.analytics6.CommandListener
import app.comet.OperationSource
import paymentsapi.AccountsRepository
import paymentsapi.BankAccountSheetFactory
import paymentsapi.ObdatorInfo
import paymentsapi.DiComponents
import paymentsapi.PaymentFragmentFactory
import app.network.RetrofitServiceFactory

interface AppComponent : DiComponents {

    val logger: RetrofitServiceFactory

    val storage: CommandListener

    val config: AccountsRepository

    val session: ObdatorInfo

    val locale: OperationSource

    val router: PaymentFragmentFactory

    val fragmentListener: FragmentListener

    val remoteConfig: BankAccountSheetFactory
}
