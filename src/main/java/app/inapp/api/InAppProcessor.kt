/*
 * Declares two suspending steps: choosing a k_2 from a list of i_2 for a trigger event d, and
 * processing one i_2 for such an event.
 */
package app.inapp.api

import cloud.galvenor.mobile_sdk.inapp.domain.models.i_2
import cloud.galvenor.mobile_sdk.inapp.domain.models.k_2
import cloud.galvenor.mobile_sdk.models.d

internal interface InAppProcessor {

    /**
     * Метод выбора inapp из списка
     */
    suspend fun selectInApp(inApps: List<i_2>, triggerEvent: d): k_2

    /**
     * Метод обработки inapp.
     */
    suspend fun processInApp(inApp: i_2, triggerEvent: d)
}
