/*
 * Moxy view contract through which a presenter hands over the icons to display.
 */
package app.icon

import moxy.MvpView

interface IconInfoView : MvpView {

    fun showIcons(icons: List<IconInfoDto>)
}
