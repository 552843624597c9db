/*
 * Maps an EvmeRen connection DTO to the domain type by parsing its type and status strings into
 * ConnectionType and ConnectionStatus.
 */
package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.EvmeRenConnectionDto
import app.retail.ConnectionStatus
import app.retail.ConnectionType
import app.retail.EvmeRenConnection

class EvmeRenConnectionMapper : Converter<EvmeRenConnectionDto, EvmeRenConnection> {
    override fun convert(input: EvmeRenConnectionDto): EvmeRenConnection {
        return with(input) {
            // Null strings become empty ones before parsing, so the from-functions never receive
            // null.
            EvmeRenConnection(
                type = ConnectionType.fromType(type.orEmpty()),
                status = ConnectionStatus.fromStatus(status.orEmpty())
            )
        }
    }
}
