/*
 * Presenter for choosing the employee a card is issued to. On first attach it uses the users it
 * was given, or loads them from cardService, showing loading meanwhile. It keeps only heads of
 * company and signers, appends an "other employee" row for plastic cards, and preselects one row.
 * Setting selectedUser pushes the user to the view, which passes it on to its callback.
 */
package welrera.ru.commonapp.ui.wizard.employee

import app.card2.UserForCardRequestDto
import logging.warnThrowable
import welrera.ru.baseComponent.BaseMvpPresenter
import welrera.ru.bl.card.ICardService
import welrera.ru.commonapp.ui.card.createcard.CardType
import welrera.ru.utils.applyObservableSchedulers

class EmployeePresenter(
    private val cardData: String,
    usersForRequest: List<UserForCardRequestDto>?,
    private val cardType: CardType,
    private val cardService: ICardService
) : BaseMvpPresenter<EmployeeWizardView>() {

    private val users: MutableList<UserForCardRequestDto> = mutableListOf()

    init {
        usersForRequest?.let { users.addAll(it) }
    }

    /**
     * Every assignment, including null, is forwarded to viewState.showUser.
     */
    var selectedUser: UserForCardRequestDto? = null
        set(value) {
            field = value
            viewState.showUser(value)
        }

    private fun hideLoadingOnTerminate() {
        viewState.setLoading(false)
    }

    private fun prepareUsers(it: List<UserForCardRequestDto>) {
        val staff =
            it.filter { staff -> staff.isHeadOfCompany || staff.isSigner }.map {
                EmployeeItem(
                    it
                )
            }.run {
                //если для физической карты добавляем возможность выбрать другого сотрудника
                if (cardType == CardType.PLASTIC) {
                    withOtherEmployee(this)
                } else this
            }

        // With cardData "Ivan", the first row whose full name contains "Ivan" is marked and stored
        // as selectedUser, and with no match selectedUser becomes null. With blank cardData the
        // first row is only flagged, and selectedUser is left unchanged.
        if (cardData.isNotBlank())
            selectedUser = staff.firstOrNull {
                it.staff.getFullName().contains(cardData)
            }?.apply {
                isSelected = true
            }?.staff
        else staff.firstOrNull()?.isSelected = true

        showUsers(staff)
    }

    private fun showUsers(staff: List<EmployeeItem>) {
        viewState.showUsers(staff)
    }

    override fun onFirstViewAttach() {
        // An empty list passed in counts the same as none, so it also triggers a load.
        if (users.isEmpty()) {
            cardService.getCardProducts()
                .doOnSubscribe { viewState.setLoading(true) }
                .applyObservableSchedulers()
                .doFinally { hideLoadingOnTerminate() }
                .subscribe({
                    users.addAll(it)
                    prepareUsers(users)
                }) { warnThrowable(it) }
                .addDestroyableAlt()
        } else {
            prepareUsers(users)
        }

        // The add button is enabled only for virtual cards.
        viewState.setAddButtonEnabled(cardType == CardType.VIRTUAL)
    }
}
