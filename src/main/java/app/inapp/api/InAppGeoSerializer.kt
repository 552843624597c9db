package app.inapp.api

import cloud.galvenor.mobile_sdk.inapp.domain.models.g_2

/**
 * Данный интерфейс описывает сериализацию и десериализацию гео-данных in-app
 */
internal interface InAppGeoSerializer {
    /**
     * Counterpart of serialize; takes the string form back as input.
     */
    fun serialize(inAppGeo: g_2): String

    fun deserialize(inAppGeo: String): g_2
}
