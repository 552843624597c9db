/*
 * Suspending form submission with a Boolean outcome, plus a callback for form error messages.
 */
package inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.k_2

interface InAppFormRepository {
    suspend fun submitForm(
        inAppId: String,
        formVariant: k_2
    ): Boolean

    fun onFormError(errorMessage: String)
}
