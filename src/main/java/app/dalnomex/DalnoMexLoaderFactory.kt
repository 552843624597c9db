package app.dalnomex

import app.comet.OperationSource
import app.di.files.FileRepository
import welrera.ru.bl.transactions.dalnoMex.impl.DalnoMexServiceImpl

class DalnoMexLoaderFactory {

    /**
     * Builds a new DalnoMexServiceImpl on every call, passing the three arguments straight to
     * its constructor.
     */
    fun create(
        baseUrl: String,
        filesRepository: FileRepository,
        cometService: OperationSource,
    ): DalnoMexLoader {
        return DalnoMexServiceImpl(baseUrl, filesRepository, cometService)
    }
}
