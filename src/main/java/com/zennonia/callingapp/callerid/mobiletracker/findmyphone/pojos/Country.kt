/*
 * Gson model for a country, mapped from the JSON keys "name" and "iso".
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("name")
    val name: String,
    @SerializedName("iso")
    val iso: String
)
