/*
 * Dagger component built from PushModule that fills @Inject fields of GalvenorManagerImpl and
 * PushMessagingService.
 */
package welrera.ru.commonapp.service.push

import dagger.Component
import welrera.ru.commonapp.app.ProcessManager.galvenor.GalvenorManagerImpl

@Component(modules = [PushModule::class])
interface PushMessagingComponent {
  fun inject(manager: GalvenorManagerImpl)

  fun inject(service: PushMessagingService)
}
