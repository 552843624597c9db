package ru.welrera.core.network.error

import com.google.gson.annotations.SerializedName

/**
 * Error data of a "PermissionsError": the block that denies the user access to the company.
 */
class PermissionErrorData : ErrorData() {
    @SerializedName("BlockType")
    val blockType: String = ""
}
