/*
 * Lists attachment metric events, each paired with the string held in its value.
 */
package documents

enum class AttachmentMetricType(val value: String) {

    OPENED("PageOpened"),
    FORWARDED("AttachmentForwarded"),
    DOWNLOADED("AttachmentDownloaded"),
    FILTERED("AttachmentsFilterApplied"),
    SEARCHED("AttachmentsSearched"),

}
