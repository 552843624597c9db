/*
 * Comet payload whose "Data" object holds a nullable "CompanyForeignName" string, which Gson reads
 * into the inner class.
 */
package app.comet

import com.google.gson.annotations.SerializedName

class CompanyForeignName : BasePayload() {
	@SerializedName("Data")
	private val companyName: CompanyNameValue? = null

	inner class CompanyNameValue {
		@SerializedName("CompanyForeignName")
		private val companyForeignName: String? = null
	}
}
