package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.ApiInterface;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData;

import m9.SearchContactJob;

import va.a_2;

public final class SearchViewModel extends ViewModel {

    public final ApiInterface apiInterface;

    /**
     * This LiveData is raw, so the type of the values posted to it is unchecked. Observers must
     * know what the job posts.
     */
    public final MutableLiveData liveData = new MutableLiveData();

    public SearchViewModel(ApiInterface apiInterface) {
        a_2.s("apiInterface", apiInterface);
        this.apiInterface = apiInterface;
    }

    public final void saveContact(ContactsData contactsData) {
        a_2.s("contact", contactsData);
        // The job runs in viewModelScope, so it is cancelled when this ViewModel is cleared. An
        // unfinished save is dropped at that point.
        a_2.I(ViewModelKt.getViewModelScope(this), null, new SearchContactJob(this, contactsData, null), 3);
    }
}
