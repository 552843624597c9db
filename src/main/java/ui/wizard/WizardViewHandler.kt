/*
 * Handler contract: enablement and attach checks, then binding nullable text.
 */
package ui.wizard

import android.view.ViewGroup

interface WizardViewHandler {
    fun isEnabled(): Boolean
    fun canAttach(parentGroupView: ViewGroup): Boolean
    fun bind(viewGroup: ViewGroup, text: String?)
}
