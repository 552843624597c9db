package ru.welrera.incoming_b2b_payments.ui.registration

import welrera.ru.baseComponent.mvvm.ViewState

/**
 * The trade point registration form and where its flow stands.
 */
data class RegistrationState(
    val form: RegistrationTspB2bData = RegistrationTspB2bData(),
    val status: FormStatus = FormStatus.Idle
) : ViewState
