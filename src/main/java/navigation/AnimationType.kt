package navigation

/**
 * How a [NavigationCommand] animates its screen change. [animationSet] is null for [NONE], which
 * leaves the transition to the graph (or to none at all).
 *
 * SLIDE_IN_BASIC uses the app's standard enter/exit/pop animations. The framework has no zoom
 * animation, so ZOOM_FADE fades the new screen in over a fading-out old one.
 */
enum class AnimationType(val animationSet: AnimationSet?) {
    NONE(null),
    FADE(
        AnimationSet(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
    ),
    SLIDE_IN_BASIC(
        AnimationSet(
            resources.R.anim.enter,
            resources.R.anim.exit,
            resources.R.anim.pop_enter,
            resources.R.anim.pop_exit,
        )
    ),
    ZOOM_FADE(
        AnimationSet(
            android.R.anim.fade_in,
            android.R.anim.fade_out,
            android.R.anim.fade_in,
            android.R.anim.fade_out,
        )
    ),
}
