/*
 * Comet payload whose "Data" promo banner is exposed read-only through promoBannerDto, and is null
 * when absent.
 */
package app.comet

import app.business.PromoBannerDto
import com.google.gson.annotations.SerializedName

class DebtAlertInfoChanged protected constructor() : BasePayload() {
	@SerializedName("Data")
	private val data: PromoBannerDto? = null
	val promoBannerDto: PromoBannerDto?
		get() = data
}
