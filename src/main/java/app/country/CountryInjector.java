/*
 * Declares nothing, so implementing it adds no obligations.
 */
package app.country;

public interface CountryInjector {
}
