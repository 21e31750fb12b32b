package app.di;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.ReportViewModel;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SearchViewModel;
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels.SuggestViewModel;

import api.ApiInterface;

import javax.inject.Provider;

public final class ViewModelProvider2 implements Provider {
    public final AppComponent appComponent;
    public final int index;
    public ViewModelProvider2(AppComponent appComponent, int index) {
        this.appComponent = appComponent;
        this.index = index;
    }
    @Override
    public final Object get() {
        AppComponent appComponent = this.appComponent;
        // The index selects the view model: 0 is report, 1 is search and 2 is suggest. All three
        // share one ApiInterface. Any other index fails with AssertionError only when get
        // is called, not at construction.
        switch (this.index) {
            case 0:
                return new ReportViewModel((ApiInterface) appComponent.apiInterfaceProvider.get());
            case 1:
                return new SearchViewModel((ApiInterface) appComponent.apiInterfaceProvider.get());
            case 2:
                return new SuggestViewModel((ApiInterface) appComponent.apiInterfaceProvider.get());
            default:
                throw new AssertionError(this.index);
        }
    }
}
