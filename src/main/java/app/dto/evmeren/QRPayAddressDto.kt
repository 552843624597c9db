/*
 * Gson-mapped address: fullAddress is declared non-null, while postalCode and city are optional.
 */
package app.dto.evmeren

import com.google.gson.annotations.SerializedName

data class QRPayAddressDto(
	@SerializedName("FullAddress")
	var fullAddress: String,
	@SerializedName("PostalCode")
	var postalCode: String? = null,
	@SerializedName("City")
	var city: String? = null
)
