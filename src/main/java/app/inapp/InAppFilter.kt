/*
 * Internal contract that reports, as a Boolean, whether a w_2.a_2 DTO or an x_2 value passes a
 * filter.
 */
package app.inapp

import cloud.galvenor.mobile_sdk.models.operation.response.w_2
import cloud.galvenor.mobile_sdk.models.operation.response.x_2

internal interface InAppFilter {

    fun matchesDto(inAppDto: w_2.a_2): Boolean

    fun matchesInApp(inApp: x_2): Boolean

}
