/*
 * Holds one mutable string, test, from which the generated equals, hashCode, copy and toString are
 * built.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class AdDataContacts(var test: String)
