package app.main;

/**
 * Attribute id tables; array positions are what the typed-array index lookups refer to.
 */
public abstract class ThemeAttrs {
    public static final int[] lineHeightAttrs = {2130969473, 2130969474, 2130969570, 2130969571};
    public static final int[] textAppearanceAttrs = {2130969018, 2130969287, 2130969288, 2130969476};
}
