package welrera.ru.commonapp.ui.main

import android.net.Uri
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable

class DeepLinkRelay {
    /**
     * All subscribers share this single subject.
     */
    private val uriSubject: PublishSubject<Uri> = PublishSubject.create()

    /**
     * Передаёт диплинк подписчикам, если он не null.
     *
     * @param uri диплинк
     */
    fun publishUri(uri: Uri?) {
        if (uri != null) {
            uriSubject.onNext(uri)
        }
    }

    /**
     * Подписываемся на все изменения диплинка.
     *
     * @param listener лямбда
     *
     * @return подписка
     */
    fun subscribeUri(listener: (Uri) -> Unit): Disposable {
        // The caller keeps the returned handle, because it is what stops the listener.
        return uriSubject.subscribe { listener.invoke(it) }
    }
}
