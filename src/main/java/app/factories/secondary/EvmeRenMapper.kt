/*
 * Converts a RegisteredEvmeRenDto to the domain RegisteredEvmeRen and hands nested parts to four
 * injected mappers: category code, status, device and connections. Other fields are copied as they
 * are, and nullable ones are either left null or given an empty default.
 */
package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.RegisteredEvmeRenDto
import app.retail.RegisteredEvmeRen
import app.retail.SbpBankAccount
import app.retail.SbpService

class EvmeRenMapper(
    private val merchantCategoryCodeMapper: MerchantCategoryCodeMapper,
    private val registeredEvmeRenStatusMapper: RegisteredEvmeRenStatusMapper,
    private val evmeRenDeviceMapper: EvmeRenDeviceMapper,
    private val evmeRenConnectionMapper: EvmeRenConnectionMapper
) : Converter<RegisteredEvmeRenDto, RegisteredEvmeRen> {
    override fun convert(input: RegisteredEvmeRenDto): RegisteredEvmeRen {
        return with(input) {
            // An SbpBankAccount is always built, even when bankAccount is null; in that case all
            // four of its fields are null. A missing merchantCategoryCode or status stays null and
            // skips its mapper. The device is passed to its mapper even when null. Missing
            // connections become an empty list, and null type and merchantId become empty strings.
            RegisteredEvmeRen(
                id = id,
                bankAccount = SbpBankAccount(
                    number = bankAccount?.number,
                    category = bankAccount?.category,
                    balance = bankAccount?.balance,
                    id = bankAccount?.id
                ),
                name = name,
                address = address,
                type = SbpService.findByValue(type.orEmpty()),
                hasQrCodeStatic = hasQrCodeStatic,
                siteUrl = siteUrl,
                merchantCategoryCode = merchantCategoryCode?.let { merchantCategoryCodeMapper.convert(it) },
                status = status?.let { registeredEvmeRenStatusMapper.convert(it) },
                device = evmeRenDeviceMapper.convert(device),
                connections = connections?.map { evmeRenConnectionMapper.convert(it) } ?: emptyList(),
                canConnectLorriRio = canConnectLorriRio,
                merchantId = merchantId.orEmpty()
            )
        }
    }
}
