package welrera.ru.commonapp.ui.invitefriend

import app.promo.ProgressInfo
import app.promo.PromoModel
import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.ProfileComponents
import support.ProfileSteps

/** J105: invite a friend: the programme, the client's progress in it, and sharing the client's own link. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class InviteFriendPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    class Screen : InviteFriendView {
        val calls = ArrayList<String>()
        override fun showShareDialog(link: String) { calls += "share=$link" }
        override fun showInviteInfo(viewModel: ProgressInfo) { calls += "progress=${viewModel.currentValue}" }
        override fun hideInviteInfo() { calls += "noProgress" }
        override fun showTitleAndTip(title: String, tipDescription: String?) { calls += "tip=$tipDescription" }
        override fun showLoading(isLoading: Boolean) { calls += "loading=$isLoading" }
        override fun showTitle(title: String) { calls += "title=$title" }
        override fun showSteps(steps: List<PromoModel>) { calls += "steps=" + steps.joinToString { it.text + (if (it.isActionVisible) "*" else "") } }
        override fun showError() { calls += "error" }
    }

    @Test
    fun inviteFriend_showsProgressAndSteps_andSharesTheClientsLink() {
        val client = ProfileSteps.signedIn()
        ProfileRoutes.state(AppHarness.backend.bank()).invitedFriends[client.id] = 2
        val presenter = ProfileComponents.inviteFriendPresenter()
        val screen = Screen()

        presenter.shareInviteLink()
        presenter.attachView(screen)
        AppHarness.until { "loading=false" in screen.calls }
        presenter.shareInviteLink()

        assertTrue(screen.calls.containsAll(listOf("title=Invite a friend", "progress=2",
            "steps=Share your link*, Your friend opens an account, You both get a free month")))
        assertEquals(listOf("share=" + AppHarness.backend.url() + "invite/" + client.id.substring(0, 8)),
            screen.calls.filter { it.startsWith("share=") })
    }
}
