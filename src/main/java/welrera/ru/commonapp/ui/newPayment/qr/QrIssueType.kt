/*
 * Links each file-related scanning problem to a header and a message string resource, which
 * showIssueDialog looks up with getString to build its error dialog.
 */
package welrera.ru.commonapp.ui.newPayment.qr

import androidx.annotation.StringRes
import app.resources.ResourceIds2

enum class QrIssueType(
        @StringRes private val header: Int,
        @StringRes private val message: Int
) {
    FILE_SIZE(
            header = ResourceIds2.qr_file_size_error_title,
            message = ResourceIds2.qr_file_size_error_message
    ),
    FILE_TYPE(
            header = ResourceIds2.qr_file_type_error_title,
            message = ResourceIds2.qr_file_type_error_message
    );

    fun getHeaderRes(): Int = header
    fun getMessageRes(): Int = message
}
