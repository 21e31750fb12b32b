package app.blocking;

/** Injects the incoming-call receiver. */
public interface BlockingInjector {
}
