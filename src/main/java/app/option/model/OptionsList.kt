package app.option.model

/**
 * The company's tariff options that the app supports, in display order.
 */
data class OptionsList(val options: List<Option>)
