package welrera.ru.commonapp.ui.tariffs.current_tariff

import app.events.CreditLineBase
import app.payment.DataTariffLimitResponse
import app.tariffs.TariffsInfoResponseDto
import bank.service.ConnectionStatus
import welrera.ru.commonapp.dataModel.tariffs.Tariff2
import welrera.ru.commonapp.dataModel.tariffs.TariffOptionStatus
import welrera.ru.commonapp.dataModel.tariffs.TariffsResponse

class CurrentTariffPresenter {
    /**
     * Combines tariffs info with tariffs into a pair.
     */
    object TariffsPairCombiner: (TariffsInfoResponseDto, TariffsResponse) ->
    Pair<TariffsInfoResponseDto, TariffsResponse> {
        override fun invoke(
            tariffsInfo: TariffsInfoResponseDto,
            tariffs: TariffsResponse
        ): Pair<TariffsInfoResponseDto, TariffsResponse> = Pair(tariffsInfo, tariffs)
    }

    /**
     * Same as TariffsPairCombiner, pairing the prefilled limits (first) with the tariffs (second).
     */
    object PrefilledTariffsCombiner: (List<DataTariffLimitResponse>, TariffsResponse) ->
    Pair<List<DataTariffLimitResponse>, TariffsResponse> {
        override fun invoke(
            prefilledDto: List<DataTariffLimitResponse>,
            tariffs: TariffsResponse
        ): Pair<List<DataTariffLimitResponse>, TariffsResponse>
                = Pair(prefilledDto, tariffs)
    }

    object BooleanPairCombiner: (Boolean, Boolean) -> BooleanArray {
        override fun invoke(
            first: Boolean,
            second: Boolean
        ): BooleanArray {
            // Index 0 holds first and index 1 holds second; readers depend on this order.
            return booleanArrayOf(first, second)
        }
    }

    /**
     * Called with the status of the tariff option when switching tariff.
     *
     * If the option is connected, a confirmation dialog about the changed credit line
     * rate is shown, otherwise [CurrentTariffView.showSwitchTariff] is called.
     *
     * @param tariff tariff to switch to.
     * @param presenter presenter whose view shows the dialogs.
     */
    private class TariffSwitchAction(
        private val creditLine: CreditLineBase,
        private val tariff: Tariff2,
        private val presenter: CurrentTariffPresenter
    ): (TariffOptionStatus) -> Unit {
        /**
         * Only CONNECTED asks for confirmation; every other status goes straight to
         * showSwitchTariff.
         */
        override fun invoke(it: TariffOptionStatus) {
            if (it.status == ConnectionStatus.CONNECTED) {
                // trimMargin drops the trailing blank line and the "|" margin, and the replace
                // then joins both lines into one. The trailing space after "кредита:" keeps the
                // words apart. For example, rates rendering as 12 and 15 give "...ставка изменится
                // с 12% на 15%."
                val warning = """После смены тарифа изменятся условия предоставления кредита: 
                    |ставка изменится с ${creditLine.rate}% на ${creditLine.highRate}%.
            """.trimMargin().replace("\n", "")
                val tariffName = tariff.name
                // The target tariff goes along with the dialog so it can be acted on after the
                // user answers.
                presenter.showConfirmDialog("Смена тарифа на $tariffName", warning, tariff)
            } else {
                // showSwitchTariff is one-execution, so it is not replayed if the view reattaches.
                presenter.viewState.showSwitchTariff(tariff)
            }
        }

    }

    /**
     * Shows [tariff] once the user has confirmed.
     */
    private class TariffConfirmAction(
        private val tariff: Tariff2?,
        private val presenter: CurrentTariffPresenter
    ): (Boolean)->Unit {
        /**
         * A declined dialog does nothing; a confirmed one with a null tariff also does nothing.
         */
        override fun invoke(it: Boolean) {
            if (it) {
                tariff?.let { tariff ->
                    presenter.viewState.showTariff(tariff)
                }
            }
        }
    }

    /**
     * Matches when [newDesign] is set and the tariffs contain the current tariff name.
     */
    private class CurrentTariffMatcher(
        val currentTariffName: String
    ): (List<String>, Boolean) -> Boolean {
        override fun invoke(
            tariffs: List<String>,
            newDesign: Boolean
        ): Boolean {
            // False whenever newDesign is false, whatever the list holds. Otherwise List.contains
            // does an exact equals match, so an empty list also gives false.
            return (
                newDesign
                && tariffs.contains(currentTariffName)
            )
        }

    }

}
