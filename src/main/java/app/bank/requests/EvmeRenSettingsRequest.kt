/*
 * Gson request body that sends an EvmeRen settings object and a set of feature switches, all tied
 * to one RequestId.
 */
package app.bank.requests

import app.dto.evmeren.EvmeRenRequestDto
import com.google.gson.annotations.SerializedName

/**
 * Every field is private with no getters, so Gson reflection is the only reader. The property
 * connectLorriRio is written under the key "ConnectTap2Go", so renaming the property leaves the
 * JSON unchanged.
 */
class EvmeRenSettingsRequest(
    @SerializedName("RequestId")
    private val requestId: String,
    @SerializedName("EvmeRen")
    private val evmeRen: EvmeRenRequestDto,
    @SerializedName("ConnectModulKassa")
    private val connectModulKassa: Boolean,
    @SerializedName("ConnectInternetAcquiring")
    private val connectInternetAcquiring: Boolean,
    @SerializedName("AllowAgentsRefunds")
    private val allowAgentsRefunds: Boolean,
    @SerializedName("AllowAgentsShareInformation")
    private val allowAgentsShareInformation: Boolean,
    @SerializedName("ConnectTap2Go")
    private val connectLorriRio: Boolean
)
