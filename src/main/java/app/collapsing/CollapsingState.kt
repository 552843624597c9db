/*
 * Lists the six phases AppBarStateListener derives from app bar offsets.
 */
package app.collapsing

enum class CollapsingState {
    Collapsed, Expanded, CollapsingStarted, Collapsing, ExpandingStarted, Expanding
}
