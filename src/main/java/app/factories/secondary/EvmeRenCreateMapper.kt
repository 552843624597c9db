/*
 * Builds the settings request that creates an EvmeRen from a NewEvmeRen. The point's own data goes
 * into a nested EvmeRenRequestDto, and the connection and agent permission flags sit at the top
 * level.
 */
package app.factories.secondary

import app.bank.requests.EvmeRenSettingsRequest
import app.converter.Converter
import app.dto.evmeren.EvmeRenRequestDto
import app.retail.NewEvmeRen
import java.util.UUID

class EvmeRenCreateMapper : Converter<NewEvmeRen, EvmeRenSettingsRequest> {
    override fun convert(input: NewEvmeRen): EvmeRenSettingsRequest {
        return with(input) {
            EvmeRenSettingsRequest(
                requestId = UUID.randomUUID().toString(),
                evmeRen = EvmeRenRequestDto(
                    id = id,
                    name = name,
                    address = address,
                    categoryCode = category.code,
                    type = type.value,
                    monthlyTurnover = monthlyTurnover,
                    accountId = bankAccount.id
                ),
                connectModulKassa = connectModulKassa,
                connectInternetAcquiring = connectInternetAcquiring,
                connectLorriRio = connectLorriRio,
                allowAgentsRefunds = allowAgentsRefunds,
                allowAgentsShareInformation = allowAgentsShareInformation,
            )
        }
    }
}
