package app.api

import app.dto.evmeren.QRPayAddressDto
import io.reactivex.Single

/**
 * Returns suggestions as QRPayAddressDto, unlike findAddresses in EvmeRenApi.
 */
interface AddressApi {
    fun suggestAddresses(address: String): Single<List<QRPayAddressDto>>
}
