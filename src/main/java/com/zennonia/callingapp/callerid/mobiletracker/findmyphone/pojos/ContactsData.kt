/*
 * Plain contact record with no Gson or Room annotations; id defaults to 0.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class ContactsData(
    var id:Int=0,
    var lookupKey: String ,
    var name: String ,
    var phone: String,
    var isFav: Boolean,
    var isSaved: Boolean,
)
