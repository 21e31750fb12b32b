/*
 * Room table row pairing a blocked phone number with a name; inserting with id 0 lets Room assign
 * the key.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Blocking(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "phone")
    var phone: String
)
