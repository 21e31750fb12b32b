/*
 * Wraps one mutable string, test; reassigning it changes hashCode, so don't mutate instances held
 * in hashed collections.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos

data class AdDataContactsFav(var test: String)
