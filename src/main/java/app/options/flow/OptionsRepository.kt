package app.options.flow

import io.reactivex.Observable
import app.option.model.OptionsList

interface OptionsRepository {

    /**
     * An Observable, so more than one OptionsList can arrive over time.
     */
    fun loadOptions(): Observable<OptionsList>
}
