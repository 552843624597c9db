/*
 * Request body with phone, entering id and package name under the keys CellPhone, EnteringId and
 * Package. The package is "optimal" when the caller leaves it out.
 */
package app.request

import com.google.gson.annotations.SerializedName

class PackageRequest(
    @field:SerializedName("CellPhone")
    private val phone: String,

    @field:SerializedName("EnteringId")
    private val enteringId: String,

    @field:SerializedName("Package")
    private val packageName: String = "optimal"
)
