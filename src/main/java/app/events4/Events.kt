package app.events4

/// ответ метода получения списка событий
data class Events(

    // количество непрочитанных элементов ленты
    val unreadCount: Int,

    // список элементов ленты
    val elements: List<Element>,

    // заголовок следующей пачки данных
    val nextId: String?,

) {

}
