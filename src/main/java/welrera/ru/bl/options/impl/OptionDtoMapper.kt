/*
 * Maps one option from the server into the Option model. Null strings become empty strings, and
 * price and description go through the currency-tag formatter. The product type is parsed from
 * tariffOption, while code keeps the raw string.
 */
package welrera.ru.bl.options.impl

import app.enums.AccountStatus
import app.enums.ProductType
import app.option.dto.OptionDto
import app.option.model.Option
import welrera.ru.utils.CurrencyFormatter

class OptionDtoMapper(private val backendTextFormatter: CurrencyFormatter) {

    fun toOptionItem(optionDto: OptionDto): Option {
        // activeUntil must be non-null: the `!!` throws a NullPointerException for a null value. A
        // null tariffOption is parsed from an empty string and leaves code empty.
        return Option(
                price = backendTextFormatter.formatCurrencyTags(optionDto.price.orEmpty()),
                activeUntil = optionDto.activeUntil!!,
                countConnected = optionDto.countConnected,
                countSuspended = optionDto.countSuspended,
                name = optionDto.name.orEmpty(),
                description = backendTextFormatter.formatCurrencyTags(optionDto.description.orEmpty()),
                showButton = optionDto.showButton,
                showDisconnectButton = optionDto.showDisconnectButton,
                tariffOption = ProductType.fromName(optionDto.tariffOption.orEmpty()),
                code = optionDto.tariffOption.orEmpty(),
                status = AccountStatus.fromName(optionDto.status.orEmpty()),
                descriptionPayload = optionDto.descriptionPayload,
                tooltips = optionDto.tooltips,
        )
    }

}
