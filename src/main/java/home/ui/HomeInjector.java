package home.ui;

public interface HomeInjector {
}
