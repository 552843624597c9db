/*
 * Selects which acquiring statement to show, as a serializable closed set of two variants. Each
 * variant compares by its single id through hand-written equals and hashCode, so equal ids make
 * equal instances.
 */
package app.acquiring

import java.io.Serializable

sealed class AcquiringStatement: Serializable {

    class InternetAcquiring(val storeId: String?): AcquiringStatement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check means an InternetAcquiring never equals a TradeAcquiring, even when
            // the ids match.
            if (other !is InternetAcquiring) return false

            if (storeId != other.storeId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null storeId hashes to 0, and two null storeIds compare equal.
            return storeId?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ShowInternetAcquiringStatement(storeId=$storeId)"
        }
    }

    class TradeAcquiring(val productId: String): AcquiringStatement() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TradeAcquiring) return false

            if (productId != other.productId) return false

            return true
        }

        override fun hashCode(): Int {
            return productId.hashCode()
        }

        override fun toString(): String {
            return "ShowTradeAcquiringStatement(productId=$productId)"
        }
    }
}
