package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.dialer;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import app.main.ThemeAttrs;

public class DialPadKey extends LinearLayout {
    public final boolean enabled;

    public DialPadKey(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        String string;
        String string2;
        boolean hideIfEmpty;
        // -2 is WRAP_CONTENT and 17 is CENTER; PadLayout replaces the size with a full cell
        // anyway.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        setGravity(17);
        setOrientation(1);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, ThemeAttrs.dialPadKeyAttrs, 0, 0);
        try {
            // Indexes 3 to 0 follow the order of ThemeAttrs.dialPadKeyAttrs; reordering that
            // array breaks these reads.
            string = typedArray.getString(3);
            string2 = typedArray.getString(2);
            hideIfEmpty = typedArray.getBoolean(1, true);
            // PadLayout reads this flag: disabled keys keep their margins and are not squared.
            this.enabled = typedArray.getBoolean(0, true);
        } finally {
            typedArray.recycle();
        }
        View.inflate(getContext(), R.layout.dialpad_key, this);
        ((DialpadTextView) findViewById(R.id.dialpad_key_number)).setText(string);
        TextView textView = (TextView) findViewById(R.id.dialpad_key_letters);
        // Letters are hidden (8 is GONE) only when hideIfEmpty is set and there is no text, so a
        // "1" key takes no letter row.
        if (!hideIfEmpty || !TextUtils.isEmpty(string2)) {
            textView.setText(string2);
        } else {
            textView.setVisibility(8);
        }
    }
}
