package app.factories.secondary

import app.bank.requests.EvmeRenSettingsRequest
import app.converter.Converter
import app.dto.evmeren.EvmeRenRequestDto
import app.retail.NewEvmeRen
import java.util.UUID

class EvmeRenCreateMapper : Converter<NewEvmeRen, EvmeRenSettingsRequest> {
    /**
     * Each call creates a new random requestId, so converting the same retail point twice gives
     * two different requests.
     */
    override fun convert(input: NewEvmeRen): EvmeRenSettingsRequest {
        return with(input) {
            EvmeRenSettingsRequest(
                requestId = UUID.randomUUID().toString(),
                evmeRen = EvmeRenRequestDto(
                    id = id,
                    name = name,
                    address = address,
                    merchantCategoryCode = category.code,
                    type = type.value,
                    estimatedMonthlyTurnover = monthlyTurnover,
                    bankAccountId = bankAccount.id
                ),
                modulkassa = connectModulKassa,
                internetAcquiring = connectInternetAcquiring,
                lorririo = connectLorriRio,
                agentRefunds = allowAgentsRefunds,
                informSbolPayments = allowAgentsShareInformation,
            )
        }
    }
}
