/*
 * Declares callbacks for a toolbar's slide offset and its expanded, collapsed and hidden states.
 */
package app.collapsing

interface CollapsingToolbarCallback {

    fun onSlide(slideOffset: Float)

    fun onExpanded()

    fun onCollapsed()

    fun onHidden()
}
