/*
 * Comet payload that returns the nullable account count from "Data"; Gson builds it through the
 * protected no-arg constructor.
 */
package app.comet

import app.notice.BankAccountCount
import com.google.gson.annotations.SerializedName

class ScheduledTransactionsCountModified protected constructor() : BasePayload() {
	@SerializedName("Data")
	private val data: BankAccountCount? = null
	fun getData(): BankAccountCount? {
		return data
	}
}
