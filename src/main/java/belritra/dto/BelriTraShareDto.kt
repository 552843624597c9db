/*
 * Carries a request id, page and image URLs, comment text and two flags, each bound by Gson to its
 * capitalized JSON key.
 */
package belritra.dto

import com.google.gson.annotations.SerializedName as c

data class BelriTraShareDto(
    @c("RequestId")
    var requestId: String,
    @c("PageUrl")
    var pageUrl: String,
    @c("ImageUrl")
    var imageUrl: String,
    @c("CommentText")
    var commentText: String,
    @c("IsLowIndexValue")
    var isLowIndexValue: Boolean,
    @c("Fiasko")
    var fiasko: Boolean
)
