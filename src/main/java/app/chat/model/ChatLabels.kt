package app.chat.model

import fenvitec.FenviTecButtonInfo

/**
 * Класс содержит текстовые значения и значений для кнопок оценки всех тыпов сообщений и элементов в чате
 *
 */
data class ChatLabels(
    /**
    Отмена задачи
     */
    val cancelTaskLabel: String = "Отменить вопрос",
    // лайк
    val likeLabel: String = "Хорошо",
    // дизлайк
    val dislikeLabel: String = "Плохо",
    /**
     * Ответ на вопрос бота "Да, спасибо"
     */
    val answerToBotYes: String = "Да, спасибо",
    /**
     * Ответ на вопрос бота "Нет, нужен ассистент"
     */
    val answerToBotNo: String = "Нет, нужен ассистент",
    /**
     * вопрос бота
     */
    val botQuestionLabel: String = "Я смогла ответить на ваш вопрос?",
    /**
     * текст сообщения-события "карта активирована"
     */
    val cardActivatedLabel: String = "Карта активирована клиентом",

    // события завершения задачи
    /**
     * Текст сообщения-события "Пожалуйста, оцените работу ассистента"
     */
    val evaluateRequestLabel: String = "Пожалуйста, оцените работу ассистента",
    /**
     * Текст сообщения-события "Задача завершена с оценкой"
     */
    val taskEvaluatedLabel: String = "Задача завершена с оценкой",
    /**
     * Текст сообщения-события "Задача завершена"
     */
    val taskClosedWithoutEvaluationLabel: String = "Задача завершена",
    /**
     * Текст сообщения-события "Задача отменена"
     */
    val taskCancelledLabel: String = "Задача отменена",
    /**
     * Надпись для кнопки "Переоткрыть вопрос"
     */
    val reopenTaskLabel: String = "Переоткрыть вопрос",
    /**
     * Надпись на карточке после отправки клиентом сообщения в закрытую задачу
     */
    val taskReopenedLabel: String = "Задача переоткрыта",
    /**
     * Надпись на кнопке "Задать новый вопрос"
     */
    val createNewTaskLabel: String = "Задать новый вопрос",

    /**
     * Текст сообщения-события "Ваша оценка «плохо», Мы ответим на вопрос ещё раз"
     */
    val taskDislikedWillBeProcessedLabel: String = "Ваша оценка «плохо», Мы ответим на вопрос ещё раз",
    /**
     * Текст сообщения-события "Вопрос закрыт без оценки"
     */
    val taskEvaluationIgnoredLabel: String = "Вопрос закрыт без оценки",
    /**
     * Подсказка о том, как переоткрыть закрытый вопрос
     */
    val sendMessageToReopenLabel: String = "Чтобы переоткрыть вопрос,\nотправьте сообщение в чат",
    /**
     * Просьба оценить работу сотрудника
     */
    val evaluatePerformerLabel: String = "Оцените работу сотрудника в чате",
    /**
     * Просьба оценить ответ бота
     */
    val evaluateBotLabel: String = "Оцените ответ бота в чате",

    /**
     * Текст для системного сообщения, что пользователь не отвечал и потому задача закрылась
     */
    val taskClosedAfterTimeoutLabel: String = "Вы не отвечали {timeout}, поэтому мы закрыли вопрос",
    // кнопки для оценки работы сотрудника
    val evaluationSmiles: List<FenviTecButtonInfo> = listOf(),
    /**
     * Текст события "Задача закрыта с оценкой суперсмайл"
     */
    val taskClosedWithSuperEvaluationLabel: String = "Вопрос закрыт с оценкой «супер»",
    /**
     * Текст события "Задача закрыта с оценкой смайл"
     */
    val taskClosedWithGoodEvaluationLabel: String = "Вопрос закрыт с оценкой «хорошо»",
    /**
     * Текст события "Задача закрыта с оценкой нейтральный смайл"
     */
    val taskClosedWithNormalEvaluationLabel: String = "Вопрос закрыт с оценкой «нормально»",
    /**
     * Текст события "Задача закрыта с оценкой Грустный смайл"
     */
    val taskClosedWithBadEvaluationLabel: String = "Вопрос закрыт с оценкой «плохо»",
    /**
     * Текст события "Задача закрыта с оценкой «ужасно»"
     */
    val taskClosedWithAwfulEvaluationLabel: String = "Вопрос закрыт с оценкой «ужасно»"
)
