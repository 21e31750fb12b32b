package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the error flag from an API reply.
 */
data class ApiResponseSingle(
    @c_2("error")
    val error: Boolean
)
