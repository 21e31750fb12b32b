/*
 * Builds objects for the app's dependency graph on demand. One Provider class serves every
 * binding, and the index given at construction picks what get() returns. Dependencies are fetched
 * from other providers held on the component. For example, building a PhoneFormatter pulls a
 * phone-number utility, a carrier mapper, a geocoder and a preference store through those
 * providers. Branches that call a constructor create a new object on every get(), so any sharing
 * depends on how the component wraps each provider.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import androidx.room.Room
import app.blocking.BlockingContext
import app.phonenumber.CountryManager
import app.phonenumber.PhoneFormatter
import app.phonenumber.PreferenceStore
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.R
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.db.AppDatabase
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Heading
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.Space
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.SubHeading
import com.zennonia.callingapp.callerid.mobiletracker.findmyphone.pojos.dao.BlockingDao
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder
import javax.inject.Provider
import okhttp3.OkHttpClient
import api.ApiClient
import api.ApiInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import dagger.internal.Preconditions
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import okhttp3.logging.HttpLoggingInterceptor
import db.UrlFactory

/**
 * Reads the application Context through the Hilt-generated factory so every branch obtains it the
 * same way.
 */
private val ApplicationContextModule.context: Context
    get() = ApplicationContextModule_ProvideContextFactory.provideContext(this)

/**
 * index must be 0–13, and component must expose every provider that the chosen branch reads.
 */
class DependencyProvider(
        val component: AppComponent,
        val index: Int
) : Provider<Any> {
    // Each call runs only the branch for index; any other value throws AssertionError carrying the
    // index.
    override fun get(): Any = when (index) {
        // Each cast throws ClassCastException if a component provider returns a different type.
        0 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            val phoneUtil = component.phoneNumberUtilProvider.get() as PhoneNumberUtil
            val carrierMapper = component.carrierMapperProvider.get() as PhoneNumberToCarrierMapper
            val offlineGeocoder = component.offlineGeocoderProvider.get() as PhoneNumberOfflineGeocoder
            val prefs = component.prefsProvider.get() as PreferenceStore
            PhoneFormatter(
                    context = context,
                    phoneUtil = phoneUtil,
                    carrierMapper = carrierMapper,
                    geocoder = offlineGeocoder,
                    settings = prefs
            )
        }
        // The context is still null-checked, so a missing context throws here before the shared
        // PhoneNumberUtil is returned.
        1 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            PhoneNumberUtil.getInstance()

        }
        // Needs no context and returns the library's shared carrier mapper.
        2 -> {
            PhoneNumberToCarrierMapper.getInstance()

        }
        3 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            PhoneNumberOfflineGeocoder.getInstance()
        }
        4 -> {
            // Wraps whatever SharedPreferences the component's provider returns, so the store
            // reads and writes that file.
            val preferences = component.sharedPreferencesProvider.get() as SharedPreferences
            PreferenceStore(
                    preferences = preferences
            )
        }
        // Android returns the same SharedPreferences instance for the same file name within a
        // process, so repeated calls share one "CallID" store.
        5 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            context.getSharedPreferences(
                    "CallID",
                    Context.MODE_PRIVATE
            )
        }
        // Resolving the DAO here also resolves the database behind it, so one BlockingContext
        // touches the prefs, the DAO and the database.
        6 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            val prefs = component.prefsProvider.get() as PreferenceStore
            val dao = component.blockingDaoProvider.get() as BlockingDao
            BlockingContext(
                    context = context,
                    prefs = prefs,
                    dao = dao
            )
        }
        // The DAO comes from the database provided by the component, not from a new database.
        7 -> {
            val database = component.appDatabaseProvider.get() as AppDatabase
            val dao = database.blockingDao()
            Preconditions.checkNotNull(dao)
            dao
        }
        8 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            // Each call builds a new Room database object for the file "CallerID"; several objects
            // for one file only exist if the component does not scope this provider.
            val database = Room.databaseBuilder(context, AppDatabase::class.java, "CallerID").build()
            Preconditions.checkNotNull(database)
            database
        }
        9 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            val telephonyManager = component.telephonyManagerProvider.get() as TelephonyManager
            CountryManager(
                    context = context,
                    telephonyManager = telephonyManager
            )
        }
        // getSystemService can return null, and the cast to the non-null TelephonyManager then
        // throws.
        10 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        }
        // The strings are resolved when get() runs, so they follow the context's configuration at
        // that moment.
        11 -> {
            val context = component.module.context
            Preconditions.checkNotNull(context)
            // Order sets the on-screen order of the privacy page; each Space separates sections,
            // and the last subheading is bold.
            listOf(
                    Heading(context.getString(R.string.your_privacy_important)),
                    SubHeading(context.getString(R.string.please_scroll_below)),
                    Space(),
                    Heading(context.getString(R.string.how_we_use_your_data)),
                    SubHeading(context.getString(R.string.we_use_your_data)),
                    Space(),
                    Heading(context.getString(R.string.data_we_process)),
                    SubHeading(context.getString(R.string.data_process_key)),
                    Space(),
                    SubHeading(context.getString(R.string.key_1)),
                    Space(),
                    SubHeading(context.getString(R.string.key_2)),
                    Space(),
                    SubHeading(context.getString(R.string.key_3)),
                    Space(),
                    SubHeading(context.getString(R.string.key_4)),
                    Space(),
                    Space(),
                    SubHeading(context.getString(R.string.key_5), bold = true)
            )
        }
        12 -> {
            val apiClient = component.apiClientProvider.get() as ApiClient
            val logging = HttpLoggingInterceptor()
            // BODY logs the headers and bodies of every request and response.
            logging.level = HttpLoggingInterceptor.Level.BODY
            // The logging interceptor is added before the OkHttpClient is built so every request passes
            // through it.
            val httpClient = OkHttpClient.Builder()
            // interceptors() holds application interceptors, which see each call once, before
            // redirects and retries.
            httpClient.interceptors().add(logging)
            val client = httpClient.build()
            // Retrofit rejects a base URL that does not end in "/". Gson converts JSON bodies to
            // and from the ApiInterface types.
            Retrofit.Builder()
                    .baseUrl(UrlFactory.build("https://primary.example/", "primary", "secondary"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiInterface::class.java) as ApiInterface
        }
        13 -> {
            // A plain constructor call, so there is a new ApiClient on every get().
            ApiClient()
        }
        else -> {
            throw AssertionError(index)
        }
    }
}
