package welrera.ru.commonapp.ui.transactionDetail

import app.payments2.ActionType
import backend.TransactionRoutes
import com.google.firebase.FirebaseApp
import documents.status.DocumentStatus
import moxy.MvpDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.HistoryComponents
import support.HistorySteps
import welrera.ru.bl.transactions.dataModel.ShortTransactionInfo
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionMvpView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.deleteAction.DeleteActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionView
import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.starAction.StarActionViewContract

/** J074, J076, J077: an operation's details with the actions its status allows; starring it as a template; deleting a draft. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DetailTransactionPresenterTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private class DetailRecorder : TransactionDetailView {
        var info: ShortTransactionInfo? = null
        val errors = ArrayList<Throwable>()
        override fun showTransactionDetails(blInfo: ShortTransactionInfo, children: List<app.sytalio.PaymentDocument>, isSigner: Boolean) { info = blInfo }
        override fun showCommission(value: app.commission2.ShortTransactionCommissionDto) {}
        override fun showCommissionTariff(details: welrera.ru.bl.transactions.dataModel.Warning?) {}
        override fun setProgressVisible(visibility: Boolean) {}
        override fun setLoaderVisible(loadingVisible: Boolean) {}
        override fun closeFragment() {}
        override fun showError(error: Throwable) { errors += error }
    }

    /** The detail screen's window, as the action views report to it. */
    private class Window : TransactionDetailWindow {
        val calls = ArrayList<String>()
        override fun showMessageDialog() {}
        override fun setEnabledState(isEnabled: Boolean) {}
        override fun close() { calls += "close" }
        override fun hideLoader() {}
        override fun showError(error: Throwable) { calls += "error" }
        override fun showLoader() {}
        override fun setUrgentPaymentEnabled(isEnabled: Boolean) {}
    }

    private fun details(id: String): ShortTransactionInfo {
        val view = DetailRecorder()
        HistoryComponents.detailPresenter().apply { attachView(view) }.loadDetails(id, "/api/mobile/transactions/$id?bankcode=Welrera")
        AppHarness.until { view.info != null || view.errors.isNotEmpty() }
        assertEquals(emptyList<Throwable>(), view.errors)
        return view.info!!
    }

    private fun deletePresenter(activity: android.app.Activity, info: ShortTransactionInfo, calls: MutableList<String>) =
        DeleteActionView(activity, info, Window(), HistoryComponents.detailActions(), MvpDelegate(activity)).presenterProvider.get().also {
            it.attachView(object : DeleteActionMvpView {
                override fun close2() { calls += "closed" }
                override fun showConfirmDialog() { calls += "confirm?" }
                override fun onError(throwable: Throwable) { calls += "error" }
            })
        }

    // One sign-in a class: a second sign-in in the same run does not reach the main screen yet (support/SignIn).
    @Test
    fun j074_j077_j076_detailsShowTheAllowedActions_aDraftIsDeleted_anExecutedPaymentIsNot_andAStarMakesATemplate() {
        val seeded = HistorySteps.client()
        val draft = HistorySteps.operation(seeded, "Credit", "4500.50", "Draft", counterparty = "ООО Поставщик", purpose = "Оплата по счёту 17")
        val paid = HistorySteps.operation(seeded, "Credit", "1200.00", "Executed", counterparty = "ИП Козлов")
        val activity = HistorySteps.signIn(seeded)
        val bank = AppHarness.backend.bank()

        // J074: the draft's details, with the delete action its status allows.
        val info = details(draft.id)
        assertEquals(DocumentStatus.Draft, info.status)
        assertEquals("Оплата по счёту 17", info.paymentPurpose)
        assertEquals("ООО Поставщик", info.obdatorData!!.obdatorName)
        assertTrue(ActionType.DeleteAction in info.actions)

        // J077: deleting asks first, then the bank drops the draft and the screen closes.
        val calls = ArrayList<String>()
        val delete = deletePresenter(activity, info, calls)
        delete.onDeleteClicked()
        delete.deleteTransaction(info)
        AppHarness.until { calls.size > 1 }
        assertEquals(listOf("confirm?", "closed"), calls)
        assertNull(TransactionRoutes.operation(bank, draft.id))

        // An executed payment offers no delete, and the bank refuses one.
        val paidInfo = details(paid.id)
        assertFalse(ActionType.DeleteAction in paidInfo.actions)
        val refused = ArrayList<String>()
        deletePresenter(activity, paidInfo, refused).deleteTransaction(paidInfo)
        AppHarness.until { refused.isNotEmpty() }
        assertEquals(listOf("error"), refused)
        assertEquals("Executed", TransactionRoutes.operation(bank, paid.id).status)

        // J076: the star saves the payment as a template under the counterparty's name; a second tap drops it.
        val star = StarActionView(activity, paidInfo, Window(), HistoryComponents.detailActions(), MvpDelegate(activity)).presenterProvider.get()
        star.setTransaction(paidInfo)
        val states = ArrayList<String>()
        star.attachView(object : StarActionViewContract {
            override fun showFavoriteState(isFavorite: Boolean) { states += "star=$isFavorite" }
            override fun onError(e: Throwable) { states += "error" }
        })
        star.toggleFavorite()
        AppHarness.until { states.size > 1 }
        val saved = TransactionRoutes.operation(bank, paid.id)
        assertEquals(true to "ИП Козлов", saved.inFavorites to saved.favoriteName)
        star.toggleFavorite()
        AppHarness.until { states.size > 2 }
        assertEquals(listOf("star=false", "star=true", "star=false"), states)
        assertFalse(saved.inFavorites)
    }
}
