/*
 * Callback receiving the entered city text when the city input step closes.
 */
package city.view

interface CityDataListener {
    fun onCitySelected(value: String)
}
