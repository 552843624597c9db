package welrera.ru.bl.bankServices.impl

/**
 * Icon of the bank services that the interactor adds itself (not from the config or the CRM), as a
 * Base64 PNG like the icons those sources send: a plain one-colour square.
 */
class PngAssetHolder private constructor() {

    val pngBase64: String = "iVBORw0KGgoAAAANSUhEUgAAABgAAAAYCAYAAADgdz34AAAAJUlEQVR42mPQqzX6T0vMMGrBqAWjFoxaMGrBqAWjFoxaMDQsAABtVC893y7rSgAAAABJRU5ErkJggg=="

    companion object {
        val instance: PngAssetHolder by lazy { PngAssetHolder() }
    }
}
