/*
 * Lazily creates one shared PhoneNumberHelper and returns it. PhoneInit is initialized first, and
 * the helper is built from PhoneInit.appContext.
 */
package app.singleton;

import android.content.Context;

import inject.InstanceSource;

import nullsafety.NullChecks;

import phoneinit.PhoneInit;

import phonenumbers.PhoneNumberHelper;

public abstract class SingletonProvider implements InstanceSource {
	public static PhoneNumberHelper getInstance(Context context)
	{
		PhoneNumberHelper helper;
		// Holding the class lock makes the null check and the assignment atomic across concurrent
		// calls, so only one helper is built.
		synchronized (PhoneNumberHelper.class) {
			if (PhoneNumberHelper.instance == null) {
				// The context argument is used only when the helper is first created; later calls
				// ignore it.
				PhoneInit.init(context);
				Context appContext = PhoneInit.appContext;
				if (appContext == null) {
					// Nothing is stored when this throws, so the next call tries to initialize
					// again.
					throw new NullPointerException("You must initialize with context, either by calling `PhoneNumberUtil.init(Context)` first, or use the `getInstance(Context)` method");
				}
				PhoneNumberHelper.instance = new PhoneNumberHelper(appContext);
			}
			helper = PhoneNumberHelper.instance;
		}
		NullChecks.checkValueNotNull("getInstance(...)", helper);
		return helper;
	}
}
