/*
 * Maps each ValidatorType to the constructor of a validator class from app.resources2 and builds a
 * new instance on each request. Each class is referred to by the alias given on its import, and
 * those aliases are the names used in the table. ValidatorSet calls create once for each type it
 * is given, so every set owns its own validator instances.
 */
package welrera.ru.validators.base

import welrera.ru.validators.base.ValidatorType.*
import app.resources2.PositiveAmountValidator as AmountValidator
import app.resources2.AmountRangeValidator as B2bByQrAmountValidator
import app.resources2.RequiredValidator2 as B2bInvoiceCalendarValidator
import app.resources2.AccountNumberValidator as ContragentBankAccountValidator
import app.resources2.BicAccountValidator as ContragentBankValidator
import app.resources2.AmountLimitValidator as ContragentDocNumberValidator
import app.resources2.ErrorCodeValidator as ContragentInnValidator
import app.resources2.CorrespondentAccountValidator as ContragentKppValidator
import app.resources2.NotEmptyValidator as ContragentNameValidator
import app.resources2.UinUipValidator as ContragentUipUinValidator
import app.resources2.TrimmedValidator as EmailValidator
import app.resources2.ManualModeValidator as NdsAmountValidator
import app.resources2.NdsValidator
import app.resources2.ValueFormatValidator as PaymentPurposeValidator

object ValidatorFactory {

    /**
     * The map has fourteen entries. A ValidatorType left out of this map has no validator, and
     * create fails for it.
     */
    private val validatorFactories: Map<ValidatorType, () -> Validator> = mapOf(
        OBDATOR_NAME_VALIDATOR to { ContragentNameValidator() },
        OBDATOR_BANK_VALIDATOR to { ContragentBankValidator() },
        OBDATOR_BANK_ACCOUNT_VALIDATOR to { ContragentBankAccountValidator() },
        OBDATOR_DOC_NUMBER_VALIDATOR to { ContragentDocNumberValidator() },
        OBDATOR_UIP_UIN_VALIDATOR to { ContragentUipUinValidator() },
        OBDATOR_INN_VALIDATOR to { ContragentInnValidator() },
        OBDATOR_KPP_VALIDATOR to { ContragentKppValidator() },
        PAYMENT_PURPOSE_VALIDATOR to { PaymentPurposeValidator() },
        AMOUNT_VALIDATOR to { AmountValidator() },
        EMAIL_VALIDATOR to { EmailValidator() },
        NDS_VALIDATOR to { NdsValidator() },
        NDS_AMOUNT_VALIDATOR to { NdsAmountValidator() },
        B2B_BY_QR_AMOUNT_VALIDATOR to { B2bByQrAmountValidator() },
        B2B_INVOICE_CALENDAR_VALIDATOR to { B2bInvoiceCalendarValidator() }
    )

    /**
     * Map.getValue throws NoSuchElementException when the type has no entry. Otherwise the stored
     * lambda runs, so each call returns a new Validator.
     */
    fun create(validatorType: ValidatorType): Validator {
        return validatorFactories.getValue(validatorType).invoke()
    }
}
