// Stand-in for Unity Ads' BannerErrorCode (the Unity Ads SDK can't be had here).
package com.unity3d.services.banners

enum class BannerErrorCode { UNKNOWN, NATIVE_ERROR, WEBVIEW_ERROR, NO_FILL }
