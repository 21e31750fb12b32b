/*
 * An empty interface; implementers take on no methods.
 */
package app.contacts.ui;

public interface ContactListInjector {
}
