/*
 * Declares a view model that keeps a private event LiveData and a private list of Category values,
 * which starts empty.
 */
package welrera.ru.commonapp.ui.sbp.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.retail.Category

class BindPointListViewModel : ViewModel() {

    private val eventLiveData = MutableLiveData<Any>()

    private var points = listOf<Category>()
}
