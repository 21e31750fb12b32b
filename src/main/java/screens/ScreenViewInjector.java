package screens;

public interface ScreenViewInjector {
}
