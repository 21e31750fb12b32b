package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName as c_2

data class GetResponse(
    @c_2("error")
    val error: Boolean,
    @c_2("account")
    val user: SearchedUser?,
    @c_2("spamsize")
    val spamSize: Int,
    @c_2("SpamType")
    val spamType: String,
)
