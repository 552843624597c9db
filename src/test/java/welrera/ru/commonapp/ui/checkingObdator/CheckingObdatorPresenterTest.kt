package welrera.ru.commonapp.ui.checkingObdator

import backend.ProfileRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.ProfileComponents
import support.ProfileSteps
import welrera.ru.bl.obdator.dataModel.Obdator
import welrera.ru.design.views.NotificationBannerView.NotificationType

/** J110: checking a counterparty by its INN, within the company's monthly allowance of checks. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CheckingObdatorPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = com.google.firebase.FirebaseApp.clearInstancesForTest()

    class Screen : CheckingObdatorView {
        val calls = ArrayList<String>()
        override fun initialize() { calls += "init" }
        override fun hideBanner() { calls += "hideBanner" }
        override fun showFailure() { calls += "failure" }
        override fun showValidationError(code: Int) { calls += "noChecksLeft=$code" }
        override fun showBanner(title: String, type: NotificationType) { calls += "banner=$type" }
        override fun showBannerMessage(message: String) { calls += "bannerMessage" }
        override fun showEmptyState() { calls += "empty" }
        override fun showInnRequired() { calls += "innRequired" }
        override fun showObdatorInfo(shortName: String, inn: String, ogrn: String) { calls += "obdator=$inn" }
        override fun showLoading() { calls += "loading" }
        override fun showRetryDelay(delaySeconds: Int, attempt: Int) { calls += "started=$delaySeconds/$attempt" }
        override fun hideLoading() { calls += "hideLoading" }
    }

    @Test
    fun counterpartyCheck_withoutAnInn_asksForOne_andAChosenCounterpartyIsShown() {
        support.SignIn.prepareDevice()
        AppHarness.launch()
        val presenter = ProfileComponents.checkingObdatorPresenter()
        val screen = Screen()
        presenter.attachView(screen)

        presenter.recheckObdator()
        presenter.onObdatorSelected(counterparty())
        presenter.clearObdator()
        presenter.recheckObdator()

        assertEquals(listOf("init", "innRequired", "empty", "obdator=7707083893", "empty", "innRequired"), screen.calls)
    }

    @Test
    fun counterpartyCheck_countsTheCompanysChecks_andStopsWhenNoneAreLeft() {
        val client = ProfileSteps.signedIn()
        val state = ProfileRoutes.state(AppHarness.backend.bank())
        state.checkAllowance = 2
        val presenter = ProfileComponents.checkingObdatorPresenter()
        val screen = Screen()
        presenter.attachView(screen)

        presenter.onObdatorSelected(counterparty())
        presenter.recheckObdator()
        AppHarness.until { screen.calls.any { it.startsWith("started") } }
        presenter.recheckObdator()
        AppHarness.until { screen.calls.count { it.startsWith("started") } == 2 }
        presenter.recheckObdator()
        AppHarness.until { screen.calls.any { it.startsWith("noChecksLeft") } }

        assertEquals(listOf("started=1/2", "started=0/2", "noChecksLeft=2"),
            screen.calls.filter { it.startsWith("started") || it.startsWith("noChecksLeft") })
        assertEquals(listOf("7707083893", "7707083893"), state.checks[client.companyIds[0]])
    }

    private fun counterparty(): Obdator =
        com.google.gson.Gson().fromJson("""{"Inn":"7707083893","ShortName":"ПАО Пример","Ogrn":"1027700132195"}""", Obdator::class.java)
}
