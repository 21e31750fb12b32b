// Stand-in for Google Maps' OnMapReadyCallback (play-services-maps can't be had here).
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(map: GoogleMap)
}
