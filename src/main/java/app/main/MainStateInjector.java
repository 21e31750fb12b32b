package app.main;

public interface MainStateInjector {
}
