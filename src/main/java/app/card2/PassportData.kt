/*
 * Holds passport fields that Gson fills from capitalized JSON keys such as LastName or UnitCode;
 * every field is private with no accessors, so only reflection-based code reads them.
 */
package app.card2

import com.google.gson.annotations.SerializedName

class PassportData {

    @SerializedName("LastName")
    private var lastName: String? = null

    @SerializedName("FirstName")
    private var firstName: String? = null

    @SerializedName("MiddleName")
    private var middleName: String? = null

    @SerializedName("Series")
    private var series: String? = null

    @SerializedName("Number")
    private var number: String? = null

    @SerializedName("IssuedBy")
    private var issuedBy: String? = null

    @SerializedName("UnitCode")
    private var unitCode: String? = null

    /**
     * Starts as an empty string, unlike the other fields, so it stays empty rather than null when
     * the JSON lacks this key.
     */
    @SerializedName("DateOfIssue")
    private var dateOfIssue: String? = ""

}
