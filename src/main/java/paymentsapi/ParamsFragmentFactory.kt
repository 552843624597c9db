/*
 * Declares a factory turning SuccessPelneTroWithSubscriptionParams into a Fragment.
 */
package paymentsapi

import androidx.fragment.app.Fragment
import app.account.SuccessPelneTroWithSubscriptionParams

interface ParamsFragmentFactory {
    fun createParamsFragment(params: SuccessPelneTroWithSubscriptionParams): Fragment
}
