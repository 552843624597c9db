/*
 * Events the about screen receives: the version and update date to show, or a reset of the social
 * icons.
 */
package welrera.ru.commonapp.ui.aboutApp

import welrera.ru.baseComponent.mvvm.ViewEvent

sealed class AboutAppEvent: ViewEvent {
	data class ShowData(val versionName: String = "", val applicationUpdateDate: String = ""): AboutAppEvent()
	object ShowSocialIcons: AboutAppEvent()
 }
