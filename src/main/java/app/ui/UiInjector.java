/*
 * Marker interface with no members, so implementing it requires no methods.
 */
package app.ui;

public interface UiInjector {
}
