package navigation

/** A [NavigationCommand], under the name the offers screens build it by. */
typealias NavCommandWithExtras = NavigationCommand
