package app.inject;

/**
 * Marker annotation that represents no qualifier.
 */
public @interface NoQualifier {
}
