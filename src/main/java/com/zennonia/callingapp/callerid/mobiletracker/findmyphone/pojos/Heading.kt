/*
 * Holds a heading's text as an immutable value.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class Heading(
    val text: String
)
