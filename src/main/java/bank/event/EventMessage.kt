/*
 * Wraps one received event: its name, JSON body, raw text and target companies, and decodes the
 * body with the Gson instance passed to its constructor.
 */
package bank.event

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class EventMessage internal constructor(val eventName : String, val rawBody : JsonElement, private val justForCompanies : MutableList<String>, val rawJson : String, private val gson: Gson) {

    fun <T> parseBody(classOfT : Class<T>) : T = gson.fromJson(getBodyAsJsonObject(), classOfT)
    /**
     * Throws if the body is not a JSON object, so parseBody fails the same way.
     */
    fun getBodyAsJsonObject() : JsonObject = rawBody.asJsonObject
    fun isEventNamed(eventName : String) = this.eventName == eventName
    /**
     * A null id never matches; an empty company list means every company matches.
     */
    fun isForCompany(companyId : String?) = companyId != null && (justForCompanies.isEmpty() || justForCompanies.contains(companyId))
}
