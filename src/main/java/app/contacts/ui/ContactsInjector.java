/*
 * Has no members; any class can implement it freely.
 */
package app.contacts.ui;

public interface ContactsInjector {
}
