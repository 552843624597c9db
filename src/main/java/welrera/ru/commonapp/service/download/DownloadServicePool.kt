/*
 * Hands out eight download service classes as slots: acquire marks a free class as taken and
 * returns it, and release marks that class free again.
 */
package welrera.ru.commonapp.service.download

class DownloadServicePool {
    private val availability = hashMapOf<Class<out DownloadService>, Boolean>(
        Pair(DownloadFileService0::class.java, false),
        Pair(DownloadFileService1::class.java, false),
        Pair(DownloadFileService2::class.java, false),
        Pair(DownloadFileService3::class.java, false),
        Pair(DownloadFileService4::class.java, false),
        Pair(DownloadFileService5::class.java, false),
        Pair(DownloadFileService6::class.java, false),
        Pair(DownloadFileService7::class.java, false),
    )

    fun acquire(): Class<out DownloadService>? {
        // Iteration follows HashMap order, which need not match the listed order; when all eight
        // are taken the loop ends and acquire returns null.
        for (entry in availability) {
            if (!entry.value) {
                entry.setValue(true)
                return entry.key
            }
        }

        return null
    }

    fun release(klass: Class<out DownloadService>) {
        availability[klass] = false
    }
}
