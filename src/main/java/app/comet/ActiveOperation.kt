/*
 * Exposes a deserialized operation's label through OperationLabel and always reports the operation
 * as enabled.
 */
package app.comet

import com.google.gson.annotations.SerializedName
import operation.OperationInfo

class ActiveOperation protected constructor() : BasePayload(), OperationLabel {
    @SerializedName("Data")
    private lateinit var data: OperationInfo

    override val label: String
        get() = data.label

    /**
     * Fixed at true; InactiveOperation returns false for the same kind of data.
     */
    override val isEnabled: Boolean
        get() = true

    companion object
}
