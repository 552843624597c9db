/*
 * Describes the action attached to a warning, read by Gson from keys such as Type, Inn and Ogrn.
 * The public properties have private setters, so only the class itself or reflective
 * deserialization can fill them. relatedGroupName and taskId have no accessor at all and surface
 * only through equals, hashCode and toString.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class WarningAction {
    @SerializedName("Type")
    var type: String? = null
        private set
    @SerializedName("RelatedGroupName")
    private var relatedGroupName: String? = null
    @SerializedName("TaskId")
    private var taskId: String? = null
    @SerializedName("Inn")
    var inn: String? = null
        private set
    @SerializedName("Ogrn")
    var ogrn: String? = null
        private set
    @SerializedName("ShortCompanyName")
    var shortCompanyName: String? = null
        private set

    /**
     * Compares all six fields, including the two private ones, so actions that differ only in
     * TaskId are unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is WarningAction) return false
        if (type != o.type) return false
        if (relatedGroupName != o.relatedGroupName) return false
        if (taskId != o.taskId) return false
        if (inn != o.inn) return false
        if (ogrn != o.ogrn) return false
        return if (shortCompanyName != o.shortCompanyName) false else true
    }

    override fun hashCode(): Int {
        var result: Int
        result = type?.hashCode() ?: 0
        result = 31 * result + (relatedGroupName?.hashCode() ?: 0)
        result = 31 * result + (taskId?.hashCode() ?: 0)
        result = 31 * result + (inn?.hashCode() ?: 0)
        result = 31 * result + (ogrn?.hashCode() ?: 0)
        result = 31 * result + (shortCompanyName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels relatedGroupName as groupName in the output, so search logs for that label.
        return "WarningAction(type=$type, groupName=$relatedGroupName, taskId=$taskId, inn=$inn, ogrn=$ogrn, shortCompanyName=$shortCompanyName)"
    }
}
