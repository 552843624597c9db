/*
 * Lists the screen operations InviteFriendPresenter drives through viewState;
 * InviteFriendsFragment implements them with its layout.
 */
package welrera.ru.commonapp.ui.invitefriend

import moxy.MvpView
import app.promo.ProgressInfo
import app.promo.PromoModel

interface InviteFriendView : MvpView {

    fun showShareDialog(link: String)
    fun showInviteInfo(viewModel: ProgressInfo)
    fun hideInviteInfo()
    /**
     * A null tipDescription means no tip is shown.
     */
    fun showTitleAndTip(title: String, tipDescription: String?)

    fun showLoading(isLoading: Boolean)

    fun showTitle(title: String)

    fun showSteps(steps: List<PromoModel>)

    fun showError()
}
