/*
 * Lists what the SBP refill feature must be given from outside, such as analytics, navigation,
 * deep-link filtering, an operation source, SBP member and payment APIs and a feature toggle
 * repository. Go by each getter's return type, because the getter names do not describe them:
 * getCoreSettings, for example, yields a NavigationHolder.
 */
package app.quavaria

import app.analytics6.CommandListener
import app.comet.OperationSource
import paymentsapi.DocumentNavigator
import app.payments.deeplinks.DeepLinkFilter
import app.providers.FeatureToggleRepository
import app.evmeren.SbpPaymentApi
import welrera.ru.refill_by_sbp_c2b.model.repository.SbpMembersRepository
import navigation.NavigationHolder
import navigation.NavigationManager
import payment.model.Me2MeApi

interface RefillBySbpDependencies {

    fun getAnalyticsTracker(): CommandListener

    fun getCoreSettings(): NavigationHolder

    fun getPackageManagerUtils(): DeepLinkFilter

    fun getCometService(): OperationSource

    fun getSbpBanksRepository(): SbpMembersRepository

    fun getSbpBanksRequestSettings(): FeatureToggleRepository

    fun getSbpBanksSettings(): DocumentNavigator

    fun getSbpCoreRepository(): Me2MeApi

    fun getSbpRepository(): SbpPaymentApi

    fun getSbpRequestSettings(): NavigationManager
}
