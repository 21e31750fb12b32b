package app.main;

/**
 * Holds the builder of the permissions explanation dialog while that dialog is up.
 */
public final class PermissionsDialog {
    /**
     * Untyped, so whoever reads it must cast it back to the builder type that was stored.
     */
    public Object builder;
}
