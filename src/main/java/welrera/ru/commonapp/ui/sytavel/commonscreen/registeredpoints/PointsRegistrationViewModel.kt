/*
 * Keeps a tab position, starting at 0, in a MutableLiveData with a read-only LiveData view of it.
 */
package welrera.ru.commonapp.ui.sytavel.commonscreen.registeredpoints

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PointsRegistrationViewModel : ViewModel() {

    private val mutableTabPosition: MutableLiveData<Int> = MutableLiveData(0)
    private val tabPosition: LiveData<Int> = mutableTabPosition
}
