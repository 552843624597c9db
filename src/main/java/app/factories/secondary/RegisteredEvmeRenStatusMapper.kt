/*
 * Maps an EvmeRenStatusDto to RegisteredEvmeRenStatus by parsing type through
 * EvmeRenStatusType.fromValue and copying name and description. EvmeRenMapper calls it only for a
 * non-null status.
 */
package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.EvmeRenStatusDto
import app.retail.RegisteredEvmeRenStatus
import app.retail.EvmeRenStatusType

class RegisteredEvmeRenStatusMapper : Converter<EvmeRenStatusDto, RegisteredEvmeRenStatus> {
    override fun convert(input: EvmeRenStatusDto): RegisteredEvmeRenStatus {
        return with(input) {
            RegisteredEvmeRenStatus(
                type = EvmeRenStatusType.fromValue(type),
                name = name,
                description = description
            )
        }
    }
}
