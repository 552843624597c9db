/*
 * Decides once, at construction, whether chat voice messages should be offered, and reports the
 * answer through the callback. The init block first checks the selected account locally; a
 * matching block type or a declined registration state reports false right away, with no toggle
 * request. Otherwise the voice feature toggle is subscribed to and its value is passed on. The
 * callback may therefore run synchronously inside the constructor.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.editor

import android.annotation.SuppressLint
import app.di.factory.BlockType
import logging.errorThrowableMessage
import app.providers.FeatureToggle
import app.providers.FeatureToggleRepository
import welrera.ru.commonapp.logic.AccountState
import welrera.ru.utils.applySingleSchedulers

@SuppressLint("CheckResult")
class ChatVoiceAvailabilityChecker(
    private val garsaToService: FeatureToggleRepository,
    private val accountContext: AccountState,
    private val onCheckFinished: (Boolean) -> Unit
) {

    /**
     * Registration states matched exactly against the selected account's state; any match disables
     * voice messages.
     */
    private val declinedStatuses = listOf(
        "HasBlockedAccountCompanyDeclined",
        "NonResidentCompanyDeclined",
        "OkvedCompanyDeclined",
        "CompanyDeclinedWithoutInfo",
        "CheckingDocumentsDeclined",
        "RefusingByMeeting",
        "FnsContactlessDeclined",
        "NoTaxReportsDeclined"
    )

    init {

        if (!hasBlockingFeatureEnabled() && !hasDeclinedAccountStatus()) {

            loadVoiceFeatureToggle()

        } else {

            onCheckFinished(false)
        }
    }
    private fun loadVoiceFeatureToggle() {

        garsaToService.observeFeature(FeatureToggle.ChatVoiceMessages)
            .applySingleSchedulers()
            .subscribe(
                { onCheckFinished(it) }
            ) {

                errorThrowableMessage(
                    this,
                    it,
                    "Ошибка при запросе к feature toggle"
                )
                // A failed toggle request is logged and reported as unavailable, so the callback
                // still receives an answer.
                onCheckFinished(false)
            }
    }

    private fun hasBlockingFeatureEnabled(): Boolean {

        // Matches the account's blocks against the string codes of three block types; a missing
        // account or block list yields false.
        return accountContext.getSelectedAccountInfo()?.blocks?.intersect(
            listOf(
                BlockType.POD_FT_DAILY_LIMIT,
                BlockType.POD_FT,
                BlockType.PARTIAL_POD_FT
            ).map { it.blockType }
        )?.isNotEmpty() ?: false
    }

    private fun hasDeclinedAccountStatus(): Boolean {

        val status = accountContext.getSelectedAccountInfo()?.registrationState

        return declinedStatuses.contains(status ?: "")
    }
}
