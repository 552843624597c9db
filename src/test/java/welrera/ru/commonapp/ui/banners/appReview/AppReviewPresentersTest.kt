package welrera.ru.commonapp.ui.banners.appReview

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AccountsSteps
import support.AppHarness

/** J015: the rate-the-app banner and the negative review sheet, with the presenters their views make. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AppReviewPresentersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private class Recorder : PositiveReviewView, NegativeReviewView {
        val calls = ArrayList<String>()
        override fun hideReviewAppView() { calls += "hide" }
        override fun showReviewAppView() { calls += "show" }
        override fun onReviewed(name: String?) { calls += "thanks|$name" }
    }

    @Test
    fun rateTheApp_likeOrDislikeOpensTheFeedbackPrompt_andANegativeReviewIsThanked() {
        val activity = AccountsSteps.signIn(AccountsSteps.client(firstName = "Олег"))
        val view = Recorder()
        val banner = AppReviewRequestPresenter()
        banner.attachView(view)

        banner.onLike()
        banner.onDislike()
        AppHarness.idle()
        assertEquals(listOf("show", "show"), view.calls)

        val negative = NegativeReviewPresenter()
        negative.attachView(view)
        negative.sendReview("Долго грузится выписка")
        AppHarness.until { view.calls.size > 2 }
        assertEquals("thanks|Олег", view.calls.last())
    }
}
