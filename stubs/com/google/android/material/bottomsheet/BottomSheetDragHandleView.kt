// Stand-in for Material Components' BottomSheetDragHandleView (Material 1.8+, which Debian's aapt v1
// cannot build): a plain handle bar at the top of a bottom sheet.
package com.google.android.material.bottomsheet

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class BottomSheetDragHandleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
