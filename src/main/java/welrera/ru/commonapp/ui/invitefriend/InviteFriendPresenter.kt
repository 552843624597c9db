/*
 * Loads the account's referral info once, when the first view attaches, and turns it into view
 * calls: titles, an optional progress block and a list of steps. The link from that response is
 * kept in inviteLink, so shareInviteLink does nothing until a load has succeeded. The loading
 * subscription is handed to addDetachable.
 */
package welrera.ru.commonapp.ui.invitefriend

import app.account.source.AccountInfoSource
import app.analytics6.CommandListener
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import referral.dto.ReferralInfoDto as PDBInfo
import welrera.ru.utils.applyObservableSchedulers
import moxy.InjectViewState
import app.promo.ProgressInfo
import app.promo.PromoModel

@InjectViewState
class InviteFriendPresenter(private val pdbInteractor: AccountInfoSource, private val analyticsTracker: CommandListener) :
    BaseMvpPresenter<InviteFriendView>() {

    /**
     * Null until onLoadPDBInfo has run.
     */
    private var inviteLink: String? = null

    private fun onLoadPDBInfo(pdbInfo: PDBInfo) {
        inviteLink = pdbInfo.link
        // Title and description are asserted non-null, so a response missing either throws here
        // inside the subscriber.
        viewState.showTitle(pdbInfo.title!!)
        viewState.showTitleAndTip(pdbInfo.description!!, pdbInfo.additional)

        // A null progressBar section makes the view hide the progress block.
        pdbInfo.progressBar?.let {
            viewState.showInviteInfo(
                ProgressInfo().apply {
                    title = it.title
                    description = it.description
                    currentValue = it.currentValue!!
                    showAction = it.showAction!!
                }
            )
        } ?: viewState.hideInviteInfo()

        viewState.showSteps(
            pdbInfo.steps.map {
                PromoModel().apply {
                    text = it.text!!
                    // Steps with no showButton value get no action button.
                    isActionVisible = it.showButton ?: false
                    type = it.getActionType()
                }
            }
        )
    }

    fun shareInviteLink() {
        // Before a successful load the tap is ignored and no analytics event is sent.
        val link = inviteLink ?: return
        analyticsTracker.onCommand(SentInvitationEvent())
        viewState.showShareDialog(link)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Loading indicator is shown on subscription and hidden when the request ends
        pdbInteractor.getAccountInfo().applyObservableSchedulers()
            .doOnSubscribe { viewState.showLoading(true) }
            .doOnTerminate { viewState.showLoading(false) }
            .subscribe(this::onLoadPDBInfo) {
                // On failure the error is logged and the view switches to its error state.
                warnThrowable(it)
                viewState.showError()
            }
            .also { addDetachable(it) }
    }
}
