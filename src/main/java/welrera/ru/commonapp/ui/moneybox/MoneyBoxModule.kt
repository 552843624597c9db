package welrera.ru.commonapp.ui.moneybox

import dagger.Module
import dagger.Provides
import app.di.component.MoneyBoxDataSource

/**
 * Даггер модуль, который содержит метод для создания презентора [MoneyBoxPresenter]
 */
@Module
class MoneyBoxModule {
  /**
   * Метод создания презентера [MoneyBoxPresenter]
   *
   * @param moneyBoxService сервис для получения информации по счету МниБокса
   */
  @Provides
  fun createPresenter(
      moneyBoxService: MoneyBoxDataSource
  ) = MoneyBoxPresenter(moneyBoxService)
}
