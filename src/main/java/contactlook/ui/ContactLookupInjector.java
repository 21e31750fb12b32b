package contactlook.ui;

public interface ContactLookupInjector {
}
