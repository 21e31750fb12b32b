package screens;

public interface ScreenInjector {
}
