/*
 * Turns an agent DTO into an Agent, copying the plain fields and decrypting the password and the
 * secret key, each with its own IV taken from the DTO.
 */
package app.di.factories2

import app.converter.Converter
import app.formatting.AesStringCipher
import app.lorririo.dto.LorriRioAgentDto
import lorririo.Agent

class EncryptedProfileMapper : Converter<LorriRioAgentDto, Agent> {

    /**
     * A new cipher is built for each call, and the !! turns a null decrypt result into a
     * NullPointerException.
     */
    private fun decrypt(encrypted: String, iv: String) =
        AesStringCipher(iv, "ENCRYPTION_KEY_PLACEHOLDER")
            .decrypt(encrypted)!!

    override fun convert(input: LorriRioAgentDto) = Agent(
        id = input.id,
        isAdmin = input.isAdmin,
        name = input.name,
        isActive = input.isActive,
        email = input.email,
        phone = input.phone,
        password = decrypt(input.password, input.passwordIv),
        secretKey = decrypt(input.secretKey, input.secretKeyIv)
    )

    companion object
}
