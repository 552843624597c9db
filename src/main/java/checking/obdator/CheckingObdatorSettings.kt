/*
 * Holds button and banner visibility flags, false by default or copied from a JalsaLiaSettingsDto.
 */
package checking.obdator

import app.obdator.check.JalsaLiaSettingsDto

data class CheckingObdatorSettings(
        val isShowButton: Boolean = false,
        val isShowBanner: Boolean = false) {

    constructor(dto: JalsaLiaSettingsDto) : this(
            isShowButton = dto.isShowButton,
            isShowBanner = dto.isShowBanner
    )
}
