package welrera.ru.commonapp.ui.sbp.model

/**
 * One-shot events of the QR payments landing: open the landing page, access confirmed, or a
 * rights error with its text.
 */
sealed class LandingViewEvent {

    data class OpenLandingPage(val url: String) : LandingViewEvent()

    object Checked : LandingViewEvent()

    data class RightsError(val text: String) : LandingViewEvent()
}
