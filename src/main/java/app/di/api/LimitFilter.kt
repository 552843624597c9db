/*
 * Builds the request parameter map for limit queries. LimitFilter is itself a HashMap that only
 * its Builder can create, and build() puts each non-null setting under a fixed key. Dates are
 * written as JSON text with the supplied Gson, while the limit type and page size go in as they
 * are.
 */
package app.di.api

import com.google.gson.Gson
import java.util.Date

class LimitFilter private constructor() : java.util.HashMap<String, Any?>(){

    class Builder(
        private val gson: Gson
    ){

        private var limitType: String? = null

        private var dateFrom: Date? = null

        private var dateTo: Date? = null

        private var pageSize: Int? = null

        fun withLimitType(limitType: String): Builder {
            this.limitType = limitType
            return this
        }

        /**
         * Each call returns a new map filled from the current values, so later builder changes
         * leave filters that were already built unchanged.
         */
        fun build(): LimitFilter = LimitFilter().apply {

            limitType?.let {
                this["FilterBy.LimitType"] = it
            }

            dateFrom?.let {
                this["FilterBy.Date.From"] = gson.toJson(it)
            }

            dateTo?.let {
                this["FilterBy.Date.To"] = gson.toJson(it)
            }

            pageSize?.let {
                this["pageSize"] = it
            }
        }
    }

    companion object

}
