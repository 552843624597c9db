package ru.welrera.incoming_b2b_payments.ui.registration

import app.diholder.DiHolder
import app.talsavex.di.TalsaVexComponent2
import backend.B2bRoutes
import backend.SbpRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import ru.welrera.incoming_b2b_payments.ui.host.TalsaVexEvent
import ru.welrera.incoming_b2b_payments.ui.host.TalsaVexHostFragment
import ru.welrera.incoming_b2b_payments.ui.host.TalsaVexHostViewModel
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceB2bEffect
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceB2bPaymentFragment
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceB2bState
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceViewModel
import support.AccountsSteps
import support.AppHarness

/**
 * J063: receiving payments from companies: a company not yet registered is sent to register; registering without a
 * kind of business is refused, with one it is done; then an invoice's QR code is issued for the amount.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class TalsaVexRegistrationTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = AppHarness.startBackend()
    }

    @After
    fun endApp() = AccountsSteps.endApp()

    private fun component(): TalsaVexComponent2 {
        val registry = DiHolder.componentProvider()
        return registry.getComponent(registry.factories[TalsaVexComponent2::class.java.name]!!) as TalsaVexComponent2
    }

    private fun hostEvents(): List<TalsaVexEvent> {
        val host = TalsaVexHostFragment().also { component().injectHost(it) }.viewModelFactory.create(TalsaVexHostViewModel::class.java)
        val events = ArrayList<TalsaVexEvent>()
        host.getViewEvents().observeForever { events += it }
        AppHarness.until { events.isNotEmpty() }
        return events
    }

    @Test
    fun j063_registrationNeedsAKindOfBusiness_thenAnInvoiceQrIsIssued() {
        val bank = AppHarness.backend.bank()
        val seeded = AccountsSteps.client()
        B2bRoutes.addMerchantCategory(bank, "5045", "Компьютеры и оборудование", "Оптовая торговля")
        SbpRoutes.setPaymentLimit(bank, "B2B", 1.0, 1_000_000.0)
        AccountsSteps.signIn(seeded)
        assertEquals(listOf(TalsaVexEvent.PointRegistrationEvent), hostEvents())

        val form = RegistrationTspB2bFragment().also { component().injectRegistrationTsp(it) }.viewModelFactory
            .create(RegistrationViewModel::class.java)
        val events = ArrayList<RegistrationEvent>()
        form.getViewEvents().observeForever { events += it }
        AppHarness.until { form.getStateLiveData().value?.status is FormStatus.Loaded }
        val loaded = form.getStateLiveData().value!!.status as FormStatus.Loaded
        assertEquals(seeded.account.id, loaded.accounts.single().id)

        form.submit()
        assertEquals(RegistrationEvent.CategoryRequired, events.last())
        form.chooseCategory()
        val categories = (events.last() as RegistrationEvent.OpenCategories).categories
        form.setMerchantCategoryCode(categories[0].subCategories[0])
        form.submit()
        AppHarness.until { B2bRoutes.point(bank, seeded.company).mcc != null }
        assertEquals("5045", B2bRoutes.point(bank, seeded.company).mcc)
        assertEquals(listOf(TalsaVexEvent.OpenInvoiceB2bPaymentEvent), hostEvents())

        val invoice = InvoiceB2bPaymentFragment().also { component().injectInvoicePayment(it) }.viewModelFactory
            .create(InvoiceViewModel::class.java)
        val effects = ArrayList<InvoiceB2bEffect>()
        invoice.getViewEvents().observeForever { effects += it }
        AppHarness.until { invoice.getStateLiveData().value?.screenState is InvoiceB2bState.LoadedState }
        invoice.onAmountChanged(12_000.0)
        invoice.onValidationResult(emptyList(), 12_000.0)
        AppHarness.until { effects.any { it is InvoiceB2bEffect.ShowFinalTransactionStatus } }
        val qr = effects.filterIsInstance<InvoiceB2bEffect.ShowFinalTransactionStatus>().single()
        assertTrue(qr.payload!!, qr.payload!!.endsWith("sum=1200000"))
        assertEquals("12000.0", B2bRoutes.point(bank, seeded.company).qrCodes[qr.qrcId]!![0])
    }
}
