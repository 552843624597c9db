package limits

import app.dto.NSPKC2CPayCommissionInfoDto

/**
 * The C2C pay commission answer is the NSPKC2CPayCommissionInfoDto.
 */
typealias CommissionResult = NSPKC2CPayCommissionInfoDto
