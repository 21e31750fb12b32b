/*
 * Declares a final Registrar implementation with no members of its own.
 */
package app.inject;

import components.Registrar;

public final class ServiceRegistrar implements Registrar {}
