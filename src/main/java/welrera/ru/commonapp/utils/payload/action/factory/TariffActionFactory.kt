/*
 * Builds tariff-screen actions for three chat payload types, each as an OpenTariffAction that
 * holds the shared navigation manager. TARIFF_LAYER passes no screen arguments. The other two
 * types build CurrentTariffArgs, taking the tariff id from the selected account or from the
 * payload id. isSupported must agree with the when branches, because any other type throws
 * IllegalArgumentException.
 */
package welrera.ru.commonapp.utils.payload.action.factory

import com.google.gson.Gson
import navigation.NavigationManager
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.commonapp.ui.tariffs.current_tariff.CurrentTariffFragment
import welrera.ru.commonapp.utils.payload.action.OpenTariffAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadAction
import welrera.ru.commonapp.utils.payload.action.common.PayloadParser
import app.chat.model.PayloadType
import tariffs.di.CurrentTariffArgs

class TariffActionFactory(
        private val gson: Gson,
        private val accountContext: AccountState,
        private val navigationManager: NavigationManager
) : PayloadActionFactory2 {

    override fun isSupported(payloadType: PayloadType)
            = payloadType in listOf(PayloadType.TARIFF_LAYER, PayloadType.CHANGE_TARIFF_LAYER, PayloadType.OPEN_TARIFFS)

    override fun createAction(payloadType: PayloadType, payloadData: Any?): PayloadAction {
        // Created for every type, although only the OPEN_TARIFFS branch reads p.id.
        val p = PayloadParser(gson, payloadData)
        return when (payloadType) {
            PayloadType.TARIFF_LAYER -> {
                // The named argument leaves OpenTariffAction's argument parameter at its default,
                // so no CurrentTariffArgs are built here.
                OpenTariffAction(navigationManager = navigationManager)
            }
            PayloadType.CHANGE_TARIFF_LAYER -> {
                // This is null when no account is selected or when its tariffId is null. The null
                // is passed on in CurrentTariffArgs rather than causing a failure.
                val tarId = accountContext.selectedAccountInfo?.tariffId
                val args = CurrentTariffFragment.createArgs(CurrentTariffArgs(null, tarId))
                OpenTariffAction(args, navigationManager)
            }
            PayloadType.OPEN_TARIFFS -> {
                // Opens the same screen as CHANGE_TARIFF_LAYER, but the tariff id comes from the
                // payload instead of the selected account.
                val args = CurrentTariffFragment.createArgs(CurrentTariffArgs(null, p.id))
                OpenTariffAction(args, navigationManager)
            }
            else -> {
                throw IllegalArgumentException("Unsupported payload type: $payloadType")
            }
        }
    }

}
