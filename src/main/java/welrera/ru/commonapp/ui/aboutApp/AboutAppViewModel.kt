/*
 * Holds a fixed version string and answers fragment calls with events: a date update yields
 * ShowData, and a refresh yields ShowSocialIcons.
 */
package welrera.ru.commonapp.ui.aboutApp

import welrera.ru.baseComponent.mvvm.BaseViewModel

class AboutAppViewModel: BaseViewModel<AboutAppEvent, Any>() {
    private val appVersion = "6.22.0"
    private var lastUpdateDate = ""

    fun updateLastUpdateDate(applicationDate: String) {
        lastUpdateDate = applicationDate
        sendEvent(AboutAppEvent.ShowData(appVersion, applicationDate))
    }

    fun refreshIcons() {
        sendEvent(AboutAppEvent.ShowSocialIcons)
    }
}
