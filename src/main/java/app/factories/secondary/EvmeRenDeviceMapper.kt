/*
 * Maps a possibly null device DTO to an EvmeRenDevice, so a missing device still yields an object
 * with a null code and whatever DeviceStatus.fromValue returns for null.
 */
package app.factories.secondary

import app.converter.Converter
import app.dto.evmeren.EvmeRenDeviceDto
import app.retail.DeviceStatus
import app.retail.EvmeRenDevice

class EvmeRenDeviceMapper : Converter<EvmeRenDeviceDto?, EvmeRenDevice> {
    override fun convert(input: EvmeRenDeviceDto?): EvmeRenDevice {
        return EvmeRenDevice(
            code = input?.code,
            status = DeviceStatus.fromValue(input?.status)
        )
    }
}
