package app.inapp.api

import cloud.galvenor.mobile_sdk.models.j_2
import cloud.galvenor.mobile_sdk.models.operation.response.t_2
import cloud.galvenor.mobile_sdk.models.operation.response.w_2

import com.google.gson.JsonObject

/**
 * Данный интерфейс описывает преоборазоваение json в объекты.
 */
internal interface InAppJsonParser {

    /**
     * Метод преобразовани форм из json-a
     */
    fun parseFormConfig(inAppForm: JsonObject): t_2

    /**
     * Метод преобразовани целей из json-a
     */
    fun parseInAppConfig(inAppConfig: String): w_2

    /**
     * Метод преобразовани таргетинга из json-a
     */
    fun parseTargeting(inAppTreeTargeting: JsonObject): j_2
}
