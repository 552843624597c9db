package app.options.flow

import io.reactivex.Observable
import optionmodel.OptionModel

interface OptionsRepository {

    /**
     * An Observable, so more than one OptionModel can arrive over time.
     */
    fun loadOptions(): Observable<OptionModel>
}
