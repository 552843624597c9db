package welrera.ru.commonapp.service.push

import app.push.actions.PushActionHandler

/**
 * Выполнятеь действий, которые нужно сделать при получении Пуш
 */
interface PushCommandExecutor {
  /**
   * Runs the handler produced from a received push.
   */
  fun execute(action: PushActionHandler)
}
