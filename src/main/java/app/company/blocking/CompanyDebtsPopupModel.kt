/*
 * Immutable data for the company debt popup, copied field by field from a server alert DTO.
 */
package app.company.blocking

import app.business.AlertDto

data class CompanyDebtsPopupModel(
    val blocked: Boolean,
    val amount: Double,
    val onlyTariff: Boolean,
    val title: String,
    val text: String,
    val buttonText: String
) {

    companion object {
        /**
         * Title, text and button text come from the DTO's getters rather than its raw fields. Any
         * fallback or formatting those getters apply is therefore kept in the model.
         */
        fun fromDebtBlockInfoDto(
            debtBlockInfoDto: AlertDto
        ): CompanyDebtsPopupModel {
            return CompanyDebtsPopupModel(
                blocked = debtBlockInfoDto.isBlocked,
                amount = debtBlockInfoDto.amount,
                onlyTariff = debtBlockInfoDto.isOnlyTariff,
                title = debtBlockInfoDto.getTitle(),
                text = debtBlockInfoDto.getText(),
                buttonText = debtBlockInfoDto.getButtonText()
            )
        }
    }
}
