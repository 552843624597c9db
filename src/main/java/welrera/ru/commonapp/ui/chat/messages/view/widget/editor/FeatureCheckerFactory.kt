/*
 * Builds each ChatVoiceAvailabilityChecker with the stored availability callback, passing the
 * repository and account state through unchanged, so the checker's result reaches whoever created
 * the factory.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.editor

import welrera.ru.commonapp.logic.AccountState
import app.providers.FeatureToggleRepository

class FeatureCheckerFactory(private val onCheckFinished: (Boolean) -> Unit) {

    fun createFeatureChecker(
        garsaToService: FeatureToggleRepository,
        accountContext: AccountState
    ): ChatVoiceAvailabilityChecker =
        ChatVoiceAvailabilityChecker(
            garsaToService, accountContext, onCheckFinished
        )
}
