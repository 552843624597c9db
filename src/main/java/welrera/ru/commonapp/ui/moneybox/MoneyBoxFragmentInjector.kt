package welrera.ru.commonapp.ui.moneybox

import dagger.Subcomponent

/**
 * Даггер-компонент для внедрения зависимостей в MoneyBoxFragment
 */
@Subcomponent(modules = [MoneyBoxModule::class])
interface MoneyBoxFragmentComponent {

  fun inject(moneyBoxFragment: MoneyBoxFragment)

}
