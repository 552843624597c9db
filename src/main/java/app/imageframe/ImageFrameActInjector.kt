/*
 * Injection entry point that fills an ImageFrameActFragment's dependencies.
 */
package app.imageframe

import welrera.ru.commonapp.ui.createActPreview.imageFrameAct.ImageFrameActFragment

interface ImageFrameActInjector {
	fun inject(fragment: ImageFrameActFragment)
}
