/*
 * Converts a nullable C2C transaction error into display info. A null source gives all-null
 * fields, and actionText comes from the first action in the list whose text is not null.
 */
package errors.mapping

import app.dto.ErrorInfoSbpC2CTransaction
import app.sbp.info.C2cErrorInfo

object ErrorInfoMapper {
    fun mapError(source: ErrorInfoSbpC2CTransaction?): C2cErrorInfo {
        val action = source?.actions?.find { it?.text != null }
        return C2cErrorInfo(
            title = source?.title,
            description = source?.description,
            actionText = action?.text
        )
    }
}
