/*
 * Holds a transaction's id, display name and the form URL built for it.
 */
package welrera.ru.bl.transactions.dalnoMex.impl

data class DalnoMexInfo(val transactionId: String,
                           val name: String,
                           val url: String)
