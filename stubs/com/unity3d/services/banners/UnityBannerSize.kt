// Stand-in for Unity Ads' UnityBannerSize (the Unity Ads SDK can't be had here).
package com.unity3d.services.banners

class UnityBannerSize(val width: Int, val height: Int)
