package navigation

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

/**
 * The four transition resources of one navigation step, in the order NavOptions.Builder takes
 * them: enter and exit when moving forward, popEnter and popExit when going back.
 */
data class AnimationSet(
    @AnimRes @AnimatorRes val enterAnimation: Int,
    @AnimRes @AnimatorRes val exitAnimation: Int,
    @AnimRes @AnimatorRes val popEnterAnimation: Int,
    @AnimRes @AnimatorRes val popExitAnimation: Int,
)
