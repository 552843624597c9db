/*
 * Reports delivery of an incoming push command's tag, and only if the report's result is not
 * expired does it update the app icon badge, store a sign code and let the command handle itself.
 * A message without a tag is logged and dropped before any report is sent. The three follow-up
 * steps run in that order inside the subscription, after the report emits.
 */
package welrera.ru.commonapp.service.push.impl

import android.annotation.SuppressLint
import app.badge.AppIconBadgeManager
import app.logging.info
import app.push.actions.PushActionHandler
import app.transaction2.ActionResultRepository
import com.google.gson.Gson
import welrera.ru.commonapp.dataModel.TagReceiveResultDto
import welrera.ru.commonapp.service.push.FcmTokenManager
import welrera.ru.commonapp.service.push.PushCommandExecutor
import welrera.ru.commonapp.service.push.PushMessage
import welrera.ru.repository.badge.dto.BadgeDto

class PushCommandHandler(
        private val pushSession: FcmTokenManager,
        private val signCodeManager: ActionResultRepository,
        private val appIconBadgeManager: AppIconBadgeManager,
        private val gson: Gson) : PushCommandExecutor {

    @SuppressLint("CheckResult")
    override fun execute(command: PushActionHandler) {

        val pushMessage = command.pushMessage

        if (!pushMessage.hasTag()) {
            info(this, "FcmMessage for ${PushCommandHandler::class.java.name} received with empty tag")
            return
        }

        // For an expired result none of the steps below run, so the badge, the sign code and
        // command.handle are all skipped.
        pushSession.sendDeliveryReport(pushMessage.tag)
                .filter(ActiveMessageFilter::invoke)
                .subscribe {
                    updateBadgeCount(pushMessage.getBadgePushes(gson))
                    storeSignCode(pushMessage)
                    command.handle()
                }
    }

    private fun storeSignCode(message: PushMessage) {
        // A code is posted only with a non-empty request id and a non-null, non-empty code.
        if (message.requestId.isNotEmpty()) {
            val code = message.code
            if (code.isNullOrEmpty().not()) signCodeManager.post(message.requestId, code!!)
        }
    }

    object ActiveMessageFilter {
        operator fun invoke(dto: TagReceiveResultDto) = !dto.expiredState
    }

    private fun updateBadgeCount(badgePushes: ArrayList<BadgeDto>?) {
        // A null list leaves the badge untouched, while an empty list or counts summing to 0 clear
        // it; counts 2 and 3 set it to 5.
        badgePushes?.let {
            var total = 0
            badgePushes.forEach { total += it.count }
            if (total > 0) {
                appIconBadgeManager.setCount(total)
            } else {
                appIconBadgeManager.clear()
            }
        }
    }

}
