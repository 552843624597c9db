package auth

import moxy.MvpView

/**
 * The phone entry screen of the sign-in flow (AuthEnterPhoneFragment).
 */
interface AuthPhoneView : MvpView
