package lorririo

data class Tariff(val name: String, val description: String, val rate: Float, val retailRate: Float) {

    /**
     * Prints a LorriRioTariff label instead of the class name.
     */
    override fun toString(): String {
        return "LorriRioTariff(name=$name, description=$description, rate=$rate, retailRate=$retailRate)"
    }
}
