/*
 * Builds EvmeRenRegistrationInfo from the registration info response. Retail points go through
 * EvmeRenSummaryMapper, and merchant category codes are grouped into categories by
 * MerchantCategoryGroupMapper. Available bank accounts are copied into SbpBankAccount values.
 */
package app.factories.secondary

import app.converter.Converter
import app.retail.EvmeRenRegistrationInfo
import app.retail.SbpBankAccount
import payment.model.EvmeRenRegistrationInfoResponse

class EvmeRenListMapper(
    private val evmeRenMapper: EvmeRenSummaryMapper,
    private val merchantCategoriesMapper: MerchantCategoryGroupMapper
) : Converter<EvmeRenRegistrationInfoResponse, EvmeRenRegistrationInfo> {
    override fun convert(input: EvmeRenRegistrationInfoResponse): EvmeRenRegistrationInfo {
        return with(input) {
            EvmeRenRegistrationInfo(
                phone = phone,
                address = address,
                hasInternetAcquiring = hasInternetAcquiring,
                hasModulKassa = hasModulKassa,
                bankAccount = bankAccount.number.orEmpty(),
                retailPoints = retailPoints.map { evmeRenMapper.convert(it) },
                merchantCategoryCodes = merchantCategoriesMapper.groupByMerchantCategory(merchantCategoryCodes),
                availableBankAccounts = availableBankAccount.map {
                    // Each available account keeps all four fields: number, category, balance and
                    // id. The bankAccount field is different, because it is reduced to its number
                    // alone, with null turned into an empty string.
                    SbpBankAccount(number = it.number, category = it.category, balance = it.balance, id = it.id)
                }

            )
        }
    }
}
