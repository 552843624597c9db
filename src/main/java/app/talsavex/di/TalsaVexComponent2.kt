/*
 * Dagger component interface for the incoming payments feature. It exposes the availability
 * provider and injects members into the host, invoice payment and registration fragments.
 */
package app.talsavex.di

import participants.navigation.AvailabilityProvider
import ru.welrera.incoming_b2b_payments.ui.host.TalsaVexHostFragment
import ru.welrera.incoming_b2b_payments.ui.invoice.InvoiceB2bPaymentFragment
import ru.welrera.incoming_b2b_payments.ui.registration.RegistrationTspB2bFragment

interface TalsaVexComponent2 {

    fun availabilityProvider(): AvailabilityProvider

    fun injectInvoicePayment(fragment: InvoiceB2bPaymentFragment)

    fun injectRegistrationTsp(fragment: RegistrationTspB2bFragment)

    fun injectHost(fragment: TalsaVexHostFragment)
}
