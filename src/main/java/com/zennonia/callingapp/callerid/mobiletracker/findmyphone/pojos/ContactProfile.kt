package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "cid" fills lookupKey.
 */
data class ContactProfile(
    @SerializedName("id")
    var id: Int,
    @SerializedName("cid")
    var lookupKey: String,
    @SerializedName("name")
    var name: String ,
    @SerializedName("phone")
    val phone: String ,
    @SerializedName("fav")
    val fav: Boolean  = false,
    @SerializedName("saved")
    val saved: Boolean  = false,
    @SerializedName("lat")
    var lat: Double = 0.0,
    @SerializedName("lng")
    var lng: Double = 0.0,
    @SerializedName("spams")
    var spams: Int = 0,
    @SerializedName("spamType")
    var spamType: String? = null,
    @SerializedName("verified")
    var verified: Boolean = false,
    var isBlocked: Boolean = false,

)
