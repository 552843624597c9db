package requests

import F1.c

/**
 * Annotation keys are PascalCase, unlike the Kotlin property name.
 */
data class ApplicationRequest(@c("ApplicationIds") val applicationIds: List<String>)
