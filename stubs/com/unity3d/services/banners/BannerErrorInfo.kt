// Stand-in for Unity Ads' BannerErrorInfo (the Unity Ads SDK can't be had here).
package com.unity3d.services.banners

class BannerErrorInfo(@JvmField val errorMessage: String, @JvmField val errorCode: BannerErrorCode)
