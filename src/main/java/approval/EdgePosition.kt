/*
 * Two-value enum naming a top or bottom edge.
 */
package approval

enum class EdgePosition{
    TOP,
    BOTTOM
}
