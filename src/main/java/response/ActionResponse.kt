package response

import com.google.gson.annotations.SerializedName as c

class ActionResponse {
    @c("Id")
    private var id: String? = null

    /**
     * Starts as false and stays false unless a value is written into it.
     */
    @c("Success")
    private var success: Boolean = false
}
