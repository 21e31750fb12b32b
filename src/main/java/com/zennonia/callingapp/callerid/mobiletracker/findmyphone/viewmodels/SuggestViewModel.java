/*
 * ViewModel that holds an ApiInterface and a MutableLiveData for observers. The constructor uses
 * Kotlin's parameter check, which throws when apiInterface is null, so the field is never null.
 */
package com.zennonia.callingapp.callerid.mobiletracker.findmyphone.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import api.ApiInterface;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestViewModel extends ViewModel {

    public final ApiInterface apiInterface;

    public final MutableLiveData liveData = new MutableLiveData();

    public SuggestViewModel(ApiInterface apiInterface) {
        Intrinsics.checkNotNullParameter(apiInterface, "apiInterface");
        this.apiInterface = apiInterface;
    }
}
