/*
 * Subclasses DownloadService without adding members, giving a separate service class.
 */
package welrera.ru.commonapp.service.download

class DownloadFileService5 : DownloadService()
