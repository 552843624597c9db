package requests

import com.google.gson.annotations.SerializedName as c

/**
 * Annotation keys are PascalCase, unlike the Kotlin property name.
 */
data class ApplicationRequest(@c("ApplicationIds") val applicationIds: List<String>)
