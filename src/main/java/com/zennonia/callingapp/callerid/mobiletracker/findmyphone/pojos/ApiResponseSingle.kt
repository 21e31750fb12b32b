/*
 * Gson model for a server reply that carries only the boolean "error" flag.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName

data class ApiResponseSingle(
    @SerializedName("error")
    val error: Boolean
)
