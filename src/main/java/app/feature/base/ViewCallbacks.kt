package app.feature.base

interface ViewCallbacks {

	// отображать ли лоадер
	fun setLoading(loading: Boolean)

	// нажата кнопка повторить
	fun onRetry()

	// нажата кнопка отмена
	fun onCancel()

}
