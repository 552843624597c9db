package authview

import moxy.MvpView

/**
 * The password step of the sign-in flow (AuthEnterPasswordFragment).
 */
interface AuthEnterPasswordView : MvpView
