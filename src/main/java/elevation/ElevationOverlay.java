/*
 * Derives elevation-tinted colours from theme attributes that are read once in the constructor.
 * applyElevation changes only colours that match the theme surface colour when made opaque. It
 * blends in the overlay colour with a fraction that grows logarithmically with elevation in
 * density-independent units, adds the accent colour when one is set, and restores the input's
 * alpha.
 */
package elevation;

import android.content.Context;
import android.graphics.Color;

import colorkit.ColorBlend;

import com.google.android.gms.internal.ads.ji1;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R;

import support.AdLogger;

public final class ElevationOverlay {

    /**
     * Math.round(5.1000000000000005) is 5, so the accent is applied at alpha 5 out of 255.
     */
    public static final int accentAlpha = (int) Math.round(5.1000000000000005d);
    public final boolean enabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlay(Context context) {
        boolean overlayEnabled = ji1.p(context, R.attr.elevationOverlayEnabled, false);
        int overlay = AdLogger.resolveColor(context, R.attr.elevationOverlayColor, 0);
        int accent = AdLogger.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = AdLogger.resolveColor(context, R.attr.colorSurface, 0);
        float screenDensity = context.getResources().getDisplayMetrics().density;
        this.enabled = overlayEnabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = screenDensity;
    }

    public final int applyElevation(int color, float elevation) {
        float overlayAlphaFraction;
        int alpha;
        int colorForElevation;
        // Only opaque surface-colored backgrounds get the overlay
        if (this.enabled && ColorBlend.withAlpha(color, 255) == this.surfaceColor) {
            // A zero or negative density or elevation gives a fraction of 0, which also skips the
            // accent step.
            if (density <= 0.0f || elevation <= 0) {
                overlayAlphaFraction = 0.0f;
            } else {
                // For example, elevation 8 at density 2 gives 4, log1p(4) ≈ 1.609, times 4.5 ≈
                // 7.24, plus 2 ≈ 9.24, divided by 100 ≈ 0.092. The result is capped at 1.
                overlayAlphaFraction = Math.min(((((float) Math.log1p(elevation / this.density)) * 4.5f) + 2.0f) / 100.0f, 1.0f);
            }
            alpha = Color.alpha(color);
            int opaqueColor = ColorBlend.withAlpha(color, 255);
            colorForElevation = AdLogger.layer(opaqueColor, overlayAlphaFraction, this.overlayColor);
            if (overlayAlphaFraction > 0.0f && this.accentColor != 0) {
                colorForElevation = ColorBlend.composite(ColorBlend.withAlpha(this.accentColor, accentAlpha), colorForElevation);
            }
            // The blend works on the opaque colour, and the original alpha saved above is put back
            // here.
            return ColorBlend.withAlpha(colorForElevation, alpha);
        }
        return color;
    }
}
