/*
 * Wraps the single isVisible flag that VisibilityMapper implementations return.
 */
package app.sbp.view

class VisibilityState(
    val isVisible: Boolean
)
