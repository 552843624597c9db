/*
 * Builds the agent update payload from an Agent, copying name, contacts, credentials and the
 * active flag, while id and isAdmin are left out.
 */
package app.di.factories2

import app.converter.Converter
import app.lorririo.dto.UpdateAgentDataDto
import lorririo.Agent

class ProfileDtoMapper : Converter<Agent, UpdateAgentDataDto> {

    override fun convert(input: Agent) = UpdateAgentDataDto(
        name = input.name,
        phone = input.phone,
        email = input.email,
        password = input.password,
        secretKey = input.secretKey,
        isActive = input.isActive
    )
}
