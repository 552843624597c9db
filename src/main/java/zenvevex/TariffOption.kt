/*
 * Abstract Descriptor base that keeps an option code and a from value as private constructor
 * properties.
 */
package zenvevex

import app.analytics6.Descriptor

abstract class TariffOption(private val optionCode: String, private val from: String) :
    Descriptor {
    companion object
}
