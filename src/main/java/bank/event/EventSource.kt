package bank.event

import io.reactivex.Observable as r_2

interface EventSource {
    fun observeEvents() : r_2<EventMessage>
    fun observeCompanyEvents() : r_2<EventMessage>
}
