/*
 * Row model for one settings entry, with a mapper that builds these rows from an EvmeRenResponse.
 */
package app.sytavel.settings

import welrera.ru.commonapp.ui.sytavel.commonscreen.settingspoint.adapter.Identifiable
import payment.model.EvmeRenResponse

data class SytaVelSettingsPresentation(
        override val id: String,
        val isActive: Boolean,
        val fullName: String,
        val phone: String,
        val email: String
) : Identifiable {

    object SytaVelSettingsPresentationMapper {

        /**
         * Returns null when dto.data is null. A missing phone or email becomes an empty string,
         * while userId, active and fullName are copied as they are.
         */
        fun map(dto: EvmeRenResponse) = dto.data?.map {
            SytaVelSettingsPresentation(
                    id = it.userId,
                    isActive = it.active,
                    fullName = it.fullName,
                    phone = it.phone.orEmpty(),
                    email = it.email.orEmpty()
            )
        }
    }
}
