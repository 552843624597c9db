/*
 * Declares four list filters, each taking a list of i_2 and one criterion (an A/B test id pool, a
 * set of shown ids, or an event d) and returning a list of i_2.
 */
package app.inapp.api

import cloud.galvenor.mobile_sdk.inapp.domain.models.i_2
import cloud.galvenor.mobile_sdk.models.d

/**
 * Интерфейс описывает фильтрацию inapp
 */
internal interface InAppFilter {

    fun filterByAbTest(
        inApps: List<i_2>,
        abtestsInAppsPool: Collection<String>,
    ): List<i_2>

    fun filterShown(
        shownInApps: Set<String>,
        inApps: List<i_2>,
    ): List<i_2>

    fun filterByEventTargeting(
        inApps: List<i_2>,
        event: d,
    ): List<i_2>

    fun filterByTriggerEvent(
        inApps: List<i_2>,
        event: d,
    ): List<i_2>
}
