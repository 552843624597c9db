package app.promo

/**
 * The invite programme's progress block: its title, an optional description, how far the user has
 * got and whether the action at the end of the bar is shown.
 */
class ProgressInfo {
    var title: String? = null
    var description: String? = null
    var currentValue: Int = 0
    var showAction: Boolean = false
}
