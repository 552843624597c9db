/*
 * Bundles one screen state from the load status, entered data, its validation and fetched
 * registration info; defaults describe an untouched screen.
 */
package app.evmeren.registration

import app.retail.EvmeRenRegistrationInfo

data class EvmeRenRegistrationViewState(
        val status: RegistrationInfoState = RegistrationInfoState.Initial,
        val data: EvmeRenRegistrationData = EvmeRenRegistrationData(),
        val dataValidationState: EvmeRenValidation = EvmeRenValidation(),
        val registrationInfo: EvmeRenRegistrationInfo? = null
)
