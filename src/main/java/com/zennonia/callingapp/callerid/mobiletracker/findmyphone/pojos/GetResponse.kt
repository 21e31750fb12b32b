/*
 * Gson model for a lookup reply: the "account" key fills the nullable user, and the JSON key
 * "SpamType" is capitalised.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName

data class GetResponse(
    @SerializedName("error")
    val error: Boolean,
    @SerializedName("account")
    val user: SearchedUser?,
    @SerializedName("spamsize")
    val spamSize: Int,
    @SerializedName("SpamType")
    val spamType: String,
)
