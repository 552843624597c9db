/*
 * Describes one line item read from JSON: an id, name and unit, plus a numeric price, count and
 * sum, each nullable and each exposed through a getter. Sum is stored as received; nothing here
 * computes it from price and count.
 */
package app.payment

import com.google.gson.annotations.SerializedName

class Product {
    @SerializedName("Id")
    private var id: String? = null

    @SerializedName("Name")
    private var name: String? = null

    @SerializedName("Unit")
    private var unit: String? = null

    /**
     * Price, Count and Sum are Double, so a count such as 1.5 can be held. A field missing from
     * the JSON stays null.
     */
    @SerializedName("Price")
    private var price: Double? = null

    @SerializedName("Count")
    private var count: Double? = null

    @SerializedName("Sum")
    private var sum: Double? = null

    fun getCount(): Double? {
        return count
    }

    fun getId(): String? {
        return id
    }

    fun getName(): String? {
        return name
    }

    fun getPrice(): Double? {
        return price
    }

    fun getSum(): Double? {
        return sum
    }

    fun getUnit(): String? {
        return unit
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (unit != other.unit) return false
        if (price != other.price) return false
        if (count != other.count) return false
        if (sum != other.sum) return false

        return true
    }

    /**
     * Combines the six field hashes in declaration order with multiplier 31, null counting as 0,
     * over the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (count?.hashCode() ?: 0)
        result = 31 * result + (sum?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Product(id=$id, name=$name, unit=$unit, price=$price, count=$count, sum=$sum)"
    }
}
