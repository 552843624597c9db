package welrera.ru.commonapp.ui.card.cardactions

import analytics.BlockReasonView
import app.card2.CardSettingLimit
import app.cardlock.CardLockReasonListener
import backend.Bank
import backend.CardRoutes
import card.block.CardBlockReason
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import support.AppHarness
import support.CardSteps
import support.SignIn
import welrera.ru.commonapp.ui.card.cardactions.CardActionFragment.CardArgs
import welrera.ru.commonapp.ui.card.cardactions.lockfragment.CardLockPresenter
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.LimitEvent
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.SetMireLixView
import welrera.ru.commonapp.ui.redesignrequisites.bankaccountrequisites.card.setcardlimits.setlimitbottomsheet.SetLimitView
import java.math.BigDecimal

/** J028 (lock a card, confirmed by SMS) and J025 (the card's own limits), for a signed-in company head. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CardLockAndLimitsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    private val bank get() = AppHarness.backend.bank()

    /** A company head with a card on the company's account, signed in; each test has its own. */
    private fun signedInWithCard(phone: String): Pair<Bank.Company, CardRoutes.Card> {
        val client = bank.addClient(phone, "Cards-123", "Anna", "Petrova")
        val company = bank.addCompany(client, "OOO Cards", "7701000001")
        bank.addAccount(company, "RUR", BigDecimal("50000"), "CheckingAccount")
        val card = CardRoutes.addCard(bank, company, "4111111111111111")
        SignIn.signIn(phone, "Cards-123")
        return company to card
    }

    @After
    fun releaseFirebase() = FirebaseApp.clearInstancesForTest()

    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) AppHarness.idle()
    }

    private class ActionRecorder : CardActionView {
        val calls = ArrayList<String>()
        override fun openCardLock(cardId: String) { calls += "lockScreen=$cardId" }
        override fun openSignerSheet(phone: String, requestCode: String) { calls += "signer" }
        override fun closeSignerSheet() { calls += "closeSigner" }
        override fun finish() { calls += "finish" }
    }

    private class LockRecorder : BlockReasonView {
        var listener: CardLockReasonListener? = null
        var requestCode: String? = null
        var toast: String? = null
        override fun setLoading(isLoading: Boolean) {}
        override fun showMessage(message: String) { requestCode = message }
        override fun showToast(text: String) { toast = text }
        override fun showBlockDialog(reasonListener: CardLockReasonListener, isCreditLine: Boolean) { listener = reasonListener }
    }

    @Test
    fun j028_lockWithReason_confirmedBySmsCode_wrongCodeKeepsTheCardActive() {
        val phone = "9995550121"
        val card = signedInWithCard(phone).second
        val action = CardActionFragment().apply { arguments = CardArgs.createLockArgs(card.id, false, "Card") }.providePresenter()
        val actionView = ActionRecorder().also { action.attachView(it) }
        assertEquals(listOf("lockScreen=${card.id}"), actionView.calls)

        val lock = CardLockPresenter(card.id, false)
        val lockView = LockRecorder().also { lock.attachView(it) }
        lockView.listener!!.onReasonSelected(CardBlockReason.THEFT)
        lock.lockCard("")
        awaitUntil { lockView.requestCode != null || lockView.toast != null }
        assertEquals(null, lockView.toast)
        assertNotNull(lockView.requestCode!!.ifEmpty { null })

        action.onCardAction(lockView.requestCode!!)
        val code = bank.lastSmsCode(phone)!!
        action.submitCode(if (code == "0000") "1111" else "0000")
        awaitUntil { "closeSigner" in actionView.calls }
        assertEquals("Active", card.status)

        action.onCardAction(lockView.requestCode!!)
        action.submitCode(code)
        awaitUntil { "finish" in actionView.calls }
        assertEquals("Blocked", card.status)
        assertEquals("Theft", card.blockReason)
    }

    private class LimitsRecorder : SetMireLixView {
        var limits: List<CardSettingLimit>? = null
        var error: String? = null
        override fun showLoading(isLoading: Boolean) {}
        override fun showLimits(limitSettingsList: List<CardSettingLimit>) { limits = ArrayList(limitSettingsList) }
        override fun showLimitEditor(itemLimit: CardSettingLimit) {}
        override fun updateLimitItem(limitEvent: LimitEvent, position: Int) {}
        override fun showError(errorText: String) { error = errorText }
        override fun goBack() {}
    }

    private class EditorRecorder : SetLimitView {
        var closed = false
        var error: String? = null
        var saveEnabled: Boolean? = null
        override fun setTitleLimit(title: String) {}
        override fun enableSaveLimitButton(isEnabled: Boolean) { saveEnabled = isEnabled }
        override fun closeDialog() { closed = true }
        override fun showError(errorText: String) { error = errorText }
        override fun showCountLimit(setValue: String) {}
        override fun showButtonDisableLimit(isVisible: Boolean) {}
        override fun showHintMaxValueLimit(maxValue: String) {}
    }

    @Test
    fun j025_limitsListedInOrder_aNewValueIsSaved_oneAboveTheMaximumIsRefused() {
        val card = signedInWithCard("9995550122").second
        CardRoutes.addLimit(bank, card, "Per day", 2, 100, 50000)
        CardRoutes.addLimit(bank, card, "Per purchase", 1, 100, 20000)
        val list = CardSteps.limitsPresenter(card.id)
        val listView = LimitsRecorder().also { list.attachView(it) }
        list.loadLimits()
        awaitUntil { listView.limits != null || listView.error != null }
        assertEquals(listOf("Per purchase", "Per day"), listView.limits!!.map { it.title })

        val perDay = listView.limits!![1]
        val editor = CardSteps.limitEditorPresenter(card.id, perDay)
        val editorView = EditorRecorder().also { editor.attachView(it) }
        editor.setEnteredLimit(70000)
        editor.submitLimit()
        awaitUntil { editorView.closed || editorView.error != null }
        assertNotNull(editorView.error)
        assertEquals(false, editorView.closed)

        editor.setEnteredLimit(30000)
        editor.updateConfirmButton()
        assertEquals(true, editorView.saveEnabled)
        editor.submitLimit()
        awaitUntil { editorView.closed }
        assertEquals(true, editorView.closed)

        listView.limits = null
        list.loadLimits()
        awaitUntil { listView.limits != null }
        assertEquals(0, BigDecimal("30000").compareTo(listView.limits!![1].currentLimit))
    }
}
