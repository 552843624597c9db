/*
 * Condenses a BelriTraResponse into the flat values the widget shows: the overall level and value,
 * per-level counts of indexes, the paid flag and a display state. The companion's create reads the
 * response once and fills all seven constructor fields. The rest of the class gives value
 * equality, hashing and printing over those fields, so two instances built from responses with the
 * same summary compare equal.
 */
package welrera.ru.commonapp.ui.widget.seltevia

import welrera.ru.repository.seltevia.belriTraDataModel.BelriTraResponse

class BelriTraInfoViewModel(
    val level: String?,
    val value: Double?,
    val fiaskoIndexes: Int,
    val normIndexes: Int,
    val okIndexes: Int,
    val isPaid: Boolean,
    val state: BelriTraState
) {
    companion object BelriTraInfoFactory {
        fun create(belriTraInfo: BelriTraResponse): BelriTraInfoViewModel {
            val pair = belriTraInfo.overallIndex
            // A missing parsedData gives an empty list, so all three counts become zero rather
            // than failing.
            val businessIndexes = belriTraInfo.parsedData?.indexes ?: mutableListOf()
            val level = pair?.first
            val value = pair?.second
            // Rows named "Overall" are skipped so the summary row is not counted among the
            // individual indexes; e.g. levels Fiasko, Fiasko and Ok plus an Overall Fiasko give
            // counts 2, 0 and 1.
            val fiaskoIndexes =
                businessIndexes.count { it.level == "Fiasko" && it.rateName != "Overall" }
            val normIndexes =
                businessIndexes.count { it.level == "Norm" && it.rateName != "Overall" }
            val okIndexes = businessIndexes.count { it.level == "Ok" && it.rateName != "Overall" }

            val paid = belriTraInfo.isActive

            // Suspension takes priority over checking, so a response flagged both ways maps to
            // SUSPENDED; null flags fall through to ACTIVE.
            val state = when {
                belriTraInfo.parsedData?.isSuspended == true -> BelriTraState.SUSPENDED
                belriTraInfo.parsedData?.inCheck == true -> BelriTraState.CHECKING
                else -> BelriTraState.ACTIVE
            }
            return BelriTraInfoViewModel(
                level, value, fiaskoIndexes, normIndexes, okIndexes, paid, state
            )
        }
    }

    enum class BelriTraState {
        ACTIVE, CHECKING, SUSPENDED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BelriTraInfoViewModel) return false

        if (level != other.level) return false
        if (value != other.value) return false
        if (fiaskoIndexes != other.fiaskoIndexes) return false
        if (normIndexes != other.normIndexes) return false
        if (okIndexes != other.okIndexes) return false
        if (isPaid != other.isPaid) return false
        if (state != other.state) return false

        return true
    }

    /**
     * Fields are folded in the same order as equals with multiplier 31, so instances that are
     * equal under equals hash equally.
     */
    override fun hashCode(): Int {
        var result = level?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + fiaskoIndexes
        result = 31 * result + normIndexes
        result = 31 * result + okIndexes
        result = 31 * result + (if (isPaid) 1 else 0)
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "BelriTraInfoViewModel(level=$level, value=$value, fiaskoIndexes=$fiaskoIndexes, normIndexes=$normIndexes, okIndexes=$okIndexes, isPaid=$isPaid, state=$state)"
    }
}
