package app.syrifen

import app.appinfo.AppInfoRepository
import app.obbeno.BankParticipant
import payment.model.SbpParticipantListResponse
import payment.model.SbpParticipantResponse
import java.util.Locale

class BankIconMapper(
    private val appInfoRepository: AppInfoRepository
) {

    fun toBankItems(
        response: SbpParticipantListResponse,
    ): List<BankParticipant> {
        // A null participant list yields an empty list, not null.
        return response.participants?.map {
            BankParticipant(
                id = it.id,
                nameRu = it.nameRu,
                nameEn = it.nameEn,
                bikNumber = it.bikNumber,
                iconUrl = buildIconUrl(it)
            )
        } ?: emptyList()
    }

    // The icon file name is the participant's name in lower case with all whitespace removed
    private fun buildIconUrl(it: SbpParticipantResponse): String {
        // Example: nameEn "Some Bank" gives "<baseUrl>images/icons/banks/somebank.png". baseUrl
        // must end with a slash. Lower-casing does not depend on the device locale.
        return "${appInfoRepository.appInfo.baseUrl}images/icons/banks/${
            it.nameEn.lowercase(Locale.ROOT)
                .filter { c -> !c.isWhitespace() }
        }.png"
    }

}
