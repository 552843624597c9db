/*
 * Serializable pair of a date string and a document entry.
 */
package app.documents

import java.io.Serializable
import app.payment.PaymentReasonsDocV2

class FileDocument(val date: String, val paymentReasonsDocV2: PaymentReasonsDocV2) : Serializable
