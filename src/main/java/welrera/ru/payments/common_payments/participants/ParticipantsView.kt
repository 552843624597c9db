/*
 * Commands the participants presenter sends to its view, with Moxy strategies deciding what is
 * replayed on reattach.
 */
package welrera.ru.payments.common_payments.participants

import app.obbeno.BankParticipant
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Экран выбора банка-участника.
 */
interface ParticipantsView : MvpView {

    /**
     * Skipped commands are not stored, so search results are not replayed to a reattached view.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSearchResults(participants: List<BankParticipant>?)

    /**
     * Progress, list and empty-state commands share one tag, so only the latest of them is kept
     * and replayed.
     */
    @StateStrategyType(
        AddToEndSingleTagStrategy::class,
        tag = PARTICIPANT_STATE_TAG
    )
    fun showProgress(isProgress: Boolean)

    @StateStrategyType(
        AddToEndSingleTagStrategy::class,
        tag = PARTICIPANT_STATE_TAG
    )
    fun showParticipants(participants: List<BankParticipant>)

    @StateStrategyType(
        AddToEndSingleTagStrategy::class,
        tag = PARTICIPANT_STATE_TAG
    )
    fun showEmptyState()
}

private const val PARTICIPANT_STATE_TAG = "PARTICIPANT_STATE_TAG"
