/*
 * Reports, as an Enabled check, whether the database file has reached 10 MB. The two flags live in
 * the companion object and are shared by every instance, while lastLength belongs to each
 * instance.
 */
package app.storage2

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import monitoring.logs.Enabled

class DatabaseSizeChecker(private val dbFile: File) : Enabled {

    private var lastLength : Long? = null

    override val isEnabled: Boolean get() {
        var result = false

        // определить размер базы
        // true, если размер базы >= 10 mb и флаг ещё не выставлен

        if( false == dbFile.exists() )
            // A missing file raises an exception instead of giving a false result.
            throw Exception( "${dbFile.absolutePath} doesn't exist" )

        val length = dbFile.length()

        if( null == lastLength )
            lastLength = length

        // While largeFileFlag is set, a size of 10 MB or more that has not changed gives false.
        // Any change, say from 12 MB to 13 MB, clears both flags and still returns false, so the
        // next call returns true.
        if(true == largeFileFlag.get()) {

            if( length >= 10 * 1024 * 1024 ) {

                if(lastLength == length)
                    return false
            }

            // размер изменился или стал меньше 10 mb: сбросить флаги
            largeFileFlag.set(false)
            reportedFlag.set(false)
            lastLength = length

        } else {

            lastLength = length

            if( length >= 10 * 1024 * 1024 )
                result = true
        }

        return result
    }

    companion object Flags {

        val reportedFlag = AtomicBoolean(false)
        val largeFileFlag = AtomicBoolean(false)
    }
}
