/*
 * Exposes a ChatVoiceAvailabilityChecker for checking whether voice messages are available.
 */
package welrera.ru.commonapp.ui.chat.messages.view.widget.editor

interface FeatureStateProvider {
    val featureChecker: ChatVoiceAvailabilityChecker
}
