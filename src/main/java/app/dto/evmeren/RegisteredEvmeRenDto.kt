/*
 * Server record of a registered point that gathers this package's merchant category, status,
 * device and connection DTOs, plus a bank account, into one Gson-parsed object. Only id is
 * declared non-null; every other field is nullable, so callers must handle any part being absent.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class RegisteredEvmeRenDto(
	@SerializedName("Id")
	var id: String,
	@SerializedName("BankAccount")
	var bankAccount: SbpBankAccountDto? = null,
	@SerializedName("Name")
	var name: String? = null,
	@SerializedName("Address")
	var address: String? = null,
	@SerializedName("Type")
	var type: String? = null,
	@SerializedName("HasQrCodeStatic")
	var hasQrCodeStatic: Boolean? = null,
	@SerializedName("SiteUrl")
	var siteUrl: String? = null,
	@SerializedName("MerchantCategoryCode")
	var merchantCategoryCode: MerchantCategoryCodeDto? = null,
	@SerializedName("Status")
	var status: EvmeRenStatusDto? = null,
	@SerializedName("Device")
	var device: EvmeRenDeviceDto? = null,
	@SerializedName("Connections")
	var connections: List<EvmeRenConnectionDto>? = null,
	@SerializedName("CanConnectTap2Go")
	var canConnectLorriRio: Boolean? = null,
	@SerializedName("MerchantId")
	var merchantId: String? = null
)
