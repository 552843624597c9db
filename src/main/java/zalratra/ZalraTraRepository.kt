/*
 * Exposes widget info loading as an Rx Single of ZalraTraInfo.
 */
package zalratra

import io.reactivex.Single
import zenvolor.ZalraTraInfo

interface ZalraTraRepository {
    fun loadZalraTraWidgetInfo(): Single<ZalraTraInfo>
}
