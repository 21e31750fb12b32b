package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "cid" fills look.
 */
data class ContactProfile(
    @c_2("id")
    var id: Int,
    @c_2("cid")
    var look: String,
    @c_2("name")
    var name: String ,
    @c_2("phone")
    val phone: String ,
    @c_2("fav")
    val fav: Boolean  = false,
    @c_2("saved")
    val saved: Boolean  = false,
    @c_2("lat")
    var lat: Double = 0.0,
    @c_2("lng")
    var lng: Double = 0.0,
    @c_2("spams")
    var spams: Int = 0,
    @c_2("spamType")
    var spamType: String? = null,
    @c_2("verified")
    var verified: Boolean = false,
    var isBlocked: Boolean = false,

)
