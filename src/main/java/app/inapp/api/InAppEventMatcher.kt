package app.inapp.api

import cloud.galvenor.mobile_sdk.models.d

/**
 * Интерфейс проверяет, подходит ли событие.
 */
internal fun interface InAppEventMatcher {

    /**
     * A fun interface, so callers may pass a lambda instead.
     */
    fun matches(event: d): Boolean
}
