/*
 * ViewModel that holds an ApiInterface and a MutableLiveData, and saves a contact on its own
 * coroutine scope. A null apiInterface or contact is rejected at once by Kotlin's parameter
 * checks.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import api.ApiInterface;

import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.ContactsData;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import m9.SearchContactJob;

import kotlin.jvm.internal.Intrinsics;

public final class SearchViewModel extends ViewModel {

    public final ApiInterface apiInterface;

    public final MutableLiveData liveData = new MutableLiveData();

    public SearchViewModel(ApiInterface apiInterface) {
        Intrinsics.checkNotNullParameter(apiInterface, "apiInterface");
        this.apiInterface = apiInterface;
    }

    public final void saveContact(ContactsData contactsData) {
        Intrinsics.checkNotNullParameter(contactsData, "contact");
        // Launches on viewModelScope with the default context and start mode, so the job is
        // cancelled when the ViewModel is cleared. The lambda gives the contact and this view
        // model to SearchContactJob and runs it with the coroutine's continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SearchContactJob(contactsData, this).invoke(continuation));
    }
}
