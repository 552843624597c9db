/*
 * Exposes a deserialized operation's label through OperationLabel and always reports the operation
 * as disabled.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import operation.OperationInfo

class InactiveOperation protected constructor() : BasePayload(), OperationLabel {
    @SerializedName("Data")
    private lateinit var data: OperationInfo

    override val label: String
        get() = data.label

    /**
     * Fixed at false, which is the only difference from ActiveOperation.
     */
    override val isEnabled: Boolean
        get() = false

    companion object
}
