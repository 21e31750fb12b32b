/*
 * Holds subheading text and a bold flag, which is false by default.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class SubHeading(val text: String, val bold: Boolean = false)
