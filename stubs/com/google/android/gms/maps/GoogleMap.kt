// Stand-in for Google Maps' GoogleMap (play-services-maps can't be had here): a map with no tiles.
package com.google.android.gms.maps

class GoogleMap internal constructor()
