/*
 * Declares the callback that receives an open-chat action view when that action is triggered.
 */
package app.chat.action

import welrera.ru.commonapp.ui.transactionDetail.view.components.actions.openChatAction.OpenChatActionView

interface OpenChatActionListener {
    fun onOpenChatAction(view: OpenChatActionView)
}
