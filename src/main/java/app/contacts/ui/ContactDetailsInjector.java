/*
 * Declares no methods, so implementing it requires nothing.
 */
package app.contacts.ui;

public interface ContactDetailsInjector {
}
