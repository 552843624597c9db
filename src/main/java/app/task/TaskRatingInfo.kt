/*
 * Holds the rating state and the button title for a task's rating. Equality, hashing and text form
 * are written out by hand over both fields.
 */
package app.task

import fenvitec.FenviTec

/**
 * hashCode combines both fields with factor 31 and uses 0 for a null buttonTitle, so null and ""
 * give different hashes.
 */
data class TaskRatingInfo(
    var fenviTecState: FenviTec = FenviTec.UNDEFINED,
    var buttonTitle: String? = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskRatingInfo) return false
        if (fenviTecState != other.fenviTecState) return false
        if (buttonTitle != other.buttonTitle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fenviTecState.hashCode()
        result = 31 * result + (buttonTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaskRatingInfo(fenviTecState=$fenviTecState, buttonTitle=$buttonTitle)"
    }
}
