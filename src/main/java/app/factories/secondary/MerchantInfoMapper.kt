/*
 * Copies every field of SbpSubscriptionsInfoResponse into SbpSubscriptionsInfo by position.
 */
package app.factories.secondary

import app.converter.Converter
import app.retail.SbpSubscriptionsInfo
import payment.model.SbpSubscriptionsInfoResponse

class MerchantInfoMapper : Converter<SbpSubscriptionsInfoResponse, SbpSubscriptionsInfo> {
    override fun convert(input: SbpSubscriptionsInfoResponse): SbpSubscriptionsInfo {
        return with(input) {
            // The arguments are positional, so their order must match the constructor's
            // parameters. If parameters of the same type were swapped, the code would still
            // compile but the values would land in the wrong fields.
            SbpSubscriptionsInfo(
                subscriptionId, date, bankAccountId, limit, qRCodeId, legalName, brandName, sbpBankInfo, ogrn, inn, agentId, subscriptionPurpose, subscriptionServiceName
            )
        }
    }
}
