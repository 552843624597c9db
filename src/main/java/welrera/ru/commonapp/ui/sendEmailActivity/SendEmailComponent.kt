/*
 * Contract for supplying the send-email presenter and injecting dependencies into a
 * SendEmailFragment.
 */
package welrera.ru.commonapp.ui.sendEmailActivity

interface SendEmailComponent {

    fun providePresenter(): SendEmailFragmentPresenter

    fun inject(fragment: SendEmailFragment)
}
