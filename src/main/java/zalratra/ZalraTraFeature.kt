/*
 * Public face of the component, handing out the widget info repository.
 */
package zalratra

interface ZalraTraFeature {
    fun getZalraTraRepository(): ZalraTraRepository
}
