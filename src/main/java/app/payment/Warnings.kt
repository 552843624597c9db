/*
 * Models one warning as read by Gson: kind, texts, title, an optional nested WarningAction under
 * Action and a separate ActionType string. Every property is publicly readable but privately set,
 * so values come only from deserialization.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class Warnings {
    @SerializedName("Kind")
    var kind: String? = null
        private set
    @SerializedName("Text")
    var text: String? = null
        private set
    @SerializedName("Description")
    var description: String? = null
        private set
    @SerializedName("Title")
    var title: String? = null
        private set
    @SerializedName("Action")
    var action: WarningAction? = null
        private set
    @SerializedName("ActionType")
    var actionType: String? = null
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Warnings) return false
        if (kind != o.kind) return false
        if (text != o.text) return false
        if (description != o.description) return false
        if (title != o.title) return false
        // Uses WarningAction.equals, so nested actions match field by field rather than by
        // identity; a null action equals only another null action.
        if (action != o.action) return false
        return if (actionType != o.actionType) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        result = kind?.hashCode() ?: 0
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        // Reuses WarningAction.hashCode, so equal nested actions give equal hashes; a missing
        // action adds 0.
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (actionType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Warnings(kind=$kind, text=$text, description=$description, title=$title, action=$action, actionType=$actionType)"
    }
}
