/*
 * Serves address suggestions for the address API by passing the query string, unchanged, to the
 * injected remote data source's findPointsByAddress.
 */
package welrera.ru.bl.sbp.impl

import app.api.AddressApi
import app.evmeren.EvmeRenApi as AddressRemoteDataSource

class AddressRepositoryImpl(
    private val remoteDataSource: AddressRemoteDataSource,
) : AddressApi {

    override fun suggestAddresses(
        address: String
    ) = remoteDataSource.findPointsByAddress(address)
}
