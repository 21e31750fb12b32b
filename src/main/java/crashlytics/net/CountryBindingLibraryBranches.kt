// Library branches split out of the merged crashlytics/net/CountryBinding.kt (Firebase Crashlytics
// settings and report encoding, Firebase Installations, a Unity Ads signal counter). Nothing in the app
// reaches them and they cannot compile without those libraries' internals: kept out of the build.
package crashlytics.net

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import androidx.activity.result.d_2
import androidx.appcompat.widget.j1_2
import app.di.AppComponent
import app.di.RetainedComponent
import app.phonenumber.PreferenceStore
import app.phonenumber.RoleIntents
import app.ui.binding.ScreenBinding
import com.google.android.gms.internal.ads.dl
import com.google.android.gms.internal.ads.pn0
import request.SettingsRequest
import installation.FlowCollector
import ui.AlertDialog
import ui.AppCompatActivity
import model.ParcelReader
import model.DataStoreHolder
import model.StoreState
import model.FrameList
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import app.datastore.IndexedAction
import attributes.AttributeBag
import settings.SettingsCallback
import tasks.TaskResult
import payload.Payload
import encoding.DefaultEncoder
import encoding.ObjectEncoder
import encoding.EncodingException
import writer.EncodingWriter
import http.HttpResponse
import token.TokenInfo
import token.TokenSource

/**
 * primary, secondary and tertiary are untyped slots whose contents depend on the constructor used,
 * and kind records which constructor that was. Each method casts the slots to the types its own
 * constructor stores, so calling it on an instance built by another constructor throws
 * ClassCastException.
 */
class CountryBindingLibraryBranches {
  constructor(url: String?, callback: SettingsCallback?) : this(url, callback, 0)

  /**
   * Sets kind 4 and stores url in primary, callback in secondary and dl.y in tertiary. A null url
   * throws IllegalArgumentException after kind is set but before any slot is filled.
   */
  constructor(url: String?, callback: SettingsCallback?, nullSetting: Int) {
    val logger: dl = dl.y
    this.kind = 4
    if (url == null) {
      throw IllegalArgumentException("url must not be null.")
    } else {
      this.tertiary = logger
      this.secondary = callback
      this.primary = url
    }
  }

  constructor(adController: pn0, event: TaskResult) : this(adController, null, event, 14)

  /**
   * Sets kind 3: the base URL and query parameters used by fetchResponse. tertiary starts as an
   * empty map whose entries fetchResponse sends as request headers.
   */
  constructor(url: String, params: HashMap<String, String?>) {
    this.kind = 3
    this.primary = url
    this.secondary = params
    this.tertiary = HashMap<String, String>()
  }

  /**
   * Sets kind 0: the destination buffer, plus a one-element offset array that read advances.
   */
  constructor(reader: ChunkReader, buffer: ByteArray, offset: IntArray) {
    this.kind = 0
    this.tertiary = reader
    this.primary = buffer
    this.secondary = offset
  }

    @JvmStatic
    fun populateHeaders(target: CountryBinding, request: SettingsRequest) {
      putHeader(target, "X-CRASHLYTICS-GOOGLE-APP-ID", request.googleAppId as String?)
      putHeader(target, "X-CRASHLYTICS-API-CLIENT-TYPE", "android")
      putHeader(target, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.5.1")
      putHeader(target, "Accept", "application/json")
      putHeader(target, "X-CRASHLYTICS-DEVICE-MODEL", request.deviceModel as String?)
      putHeader(target, "X-CRASHLYTICS-OS-BUILD-VERSION", request.osBuildVersion as String?)
      putHeader(target, "X-CRASHLYTICS-OS-DISPLAY-VERSION", request.osDisplayVersion)
      putHeader(target, "X-CRASHLYTICS-INSTALLATION-ID", (request.installIdProvider as FlowCollector).fetchIds().installationId)
    }

    @JvmStatic
    fun putHeader(target: CountryBinding, name: String, value: String?) {
      // Null values are dropped rather than stored, so the header is left out instead of being
      // sent empty.
      if (value != null) {
        (target.tertiary as MutableMap<String, String?>)[name] = value
      }
    }

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun buildQueryUrl(baseUrl: String, params: Map<String, String?>): String {
      val stringBuilder = StringBuilder()

      val iterator = params.entries.iterator()
      // The first pair is written apart from the rest so that & only ever goes between pairs.
      if (iterator.hasNext()) {
        var entry = iterator.next()
        stringBuilder.append(entry.key)
        stringBuilder.append("=")
        stringBuilder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")

        while (iterator.hasNext()) {
          entry = iterator.next()
          stringBuilder.append("&")
          stringBuilder.append(entry.key)
          stringBuilder.append("=")
          stringBuilder.append(if (entry.value != null) URLEncoder.encode(entry.value, "UTF-8") else "")
        }
      }

      val paramString = stringBuilder.toString()

      if (paramString.isEmpty()) {
        return baseUrl
      }

      if (baseUrl.contains("?")) {
        return if (!baseUrl.endsWith("&")) {
          "$baseUrl&$paramString"
        } else {
          baseUrl + paramString
        }
      } else {
        return "$baseUrl?$paramString"
      }
    }

    @JvmStatic
    fun toMetadataMap(request: SettingsRequest): HashMap<String, String?> {
      val hashMap: HashMap<String, String?> = HashMap<String, String?>()
      hashMap.put("build_version", request.buildVersion as String?)
      hashMap.put("display_version", request.displayVersion as String?)
      hashMap.put("source", Integer.toString(request.source))
      val instanceId: String? = request.instanceId
      if (!TextUtils.isEmpty(instanceId)) {
        hashMap.put("instance", instanceId)
      }
      return hashMap
    }

  @Throws(IOException::class)
  override fun read(phoneLib: PhoneLib, length: Int) {
    try {
      phoneLib.read(this.primary as ByteArray, (this.secondary as IntArray).get(0), length)
      val offset = this.secondary as IntArray
      offset[0] = offset[0] + length
    } finally {
      phoneLib.close()
    }
  }

  /**
   * Collects the names of required slots that are null. For example, a null name and address give
   * "Missing required properties: name address" in an IllegalStateException; with all three
   * present it builds a DataStoreHolder from them.
   */
  fun buildSignal(): DataStoreHolder {
    val missingName: String = if ((this.primary as String?) == null) " name" else ""
    var missing: String = missingName

    if ((this.secondary as String?) == null) {
      missing = missingName.plus(" code")
    }

    if ((this.tertiary as Long?) == null) {
      missing = missing + " address"
    }

    if (!missing.isEmpty()) {
      throw IllegalStateException("Missing required properties:".plus(missing))
    } else {
      return DataStoreHolder(this.primary as String, this.secondary as String, this.tertiary as Long)
    }
  }

  /**
   * Follows the same check as buildSignal, with name, importance and frames as the required
   * properties.
   */
  fun buildThread(): StoreState {
    var missingName: String = if ((this.primary as String?) == null) " name" else ""
    var missing: String = missingName

    if ((this.secondary as Int?) == null) {
      missing = missingName.plus(" importance")
    }

    if ((this.tertiary as FrameList?) == null) {
      missing += " frames"
    }

    if (!missing.isEmpty()) {
      throw IllegalStateException("Missing required properties:".plus(missing))
    } else {
      return StoreState(primary as String, secondary as Int, tertiary as FrameList)
    }
  }

  /**
   * Only the expiration timestamp in secondary is required; primary and tertiary may be null.
   */
  fun buildAuthToken(): TokenInfo {
    val missing: String = if ((this.secondary as Long?) == null) " tokenExpirationTimestamp" else ""

    if (!missing.isEmpty()) {
      throw IllegalStateException("Missing required properties:".plus(missing))
    } else {
      return TokenInfo(
        this.primary as String?,
        this.secondary as Long,
        this.tertiary as TokenSource?
      )
    }
  }

  @Throws(IOException::class)
  fun encodeToStream(payload: Payload, byteArrayOutputStream: ByteArrayOutputStream) {
    val map = primary as MutableMap<*, *>
    val writer = EncodingWriter(
      byteArrayOutputStream,
      map,
      this.secondary as MutableMap<*, *>,
      this.tertiary as DefaultEncoder
    )
    val encoder: ObjectEncoder<Any>? = map[Payload::class.java] as DefaultEncoder?
    if (encoder == null) {
      throw EncodingException("No encoder for " + Payload::class.java.toString())
    }
    encoder.encode(payload, writer)
  }

  @Throws(IOException::class)
  fun fetchResponse(): HttpResponse {
    var body: String? = null
    var inputStream: InputStream? = null
    var httpURLConnection: HttpsURLConnection? = null
    val responseCode: Int

    try {
      val url = buildQueryUrl(this.primary as String, this.secondary as Map<String, String?>)
      val message = "GET Request URL: $url"
      // The full URL, query values included, is written only when verbose logging is enabled for
      // the FirebaseCrashlytics tag.
      if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
        Log.v("FirebaseCrashlytics", message, null)
      }

      httpURLConnection = URL(url).openConnection() as HttpsURLConnection

      httpURLConnection.readTimeout = 10000
      httpURLConnection.connectTimeout = 10000
      httpURLConnection.requestMethod = "GET"

      for ((key, value) in this.tertiary as Map<String, String?>) {
        httpURLConnection.addRequestProperty(key, value)
      }

      httpURLConnection.connect()

      responseCode = httpURLConnection.responseCode
      inputStream = httpURLConnection.inputStream

      if (inputStream != null) {
        val bufferedReader: Reader = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
        val arr = CharArray(8192)
        val sb = StringBuilder()

        while (true) {
          val length = bufferedReader.read(arr)

          if (length == -1) {
            break
          }

          sb.append(arr, 0, length)
        }

        body = sb.toString()
      }
    } catch (e: Throwable) {
      inputStream?.close()
      httpURLConnection?.disconnect()
      throw e
    }

    inputStream?.close()
    httpURLConnection!!.disconnect()

    return HttpResponse(responseCode, body)
  }

  /**
   * Only codes 200 to 203 are parsed. A null or malformed body is caught and leaves the result
   * null, as does any other status, so each failure path returns null.
   */
  fun parseSettingsResponse(response: HttpResponse): JSONObject? {
    val statusCode = response.code
    (this.tertiary as dl).p("Settings response code was: $statusCode")

    var json: JSONObject? = null

    if ((statusCode == 200) || (statusCode == 201) || (statusCode == 202) || (statusCode == 203)) {
      val body = response.body
      try {
        json = JSONObject(body)
      } catch (e: Exception) {
        (this.tertiary as dl).q("Failed to parse settings JSON from " + (this.primary as String?), e)

        (this.tertiary as dl).q("Settings response $body", null)
      }
    } else {
      val logger = this.tertiary as dl
      val message = StringBuilder().append("Settings request failed; (status: ").append(statusCode).append(") from ").append(this.primary as String?).toString()
      if (logger.k(6)) {
        Log.e("FirebaseCrashlytics", message, null as Throwable?)
      }
    }

    return json
  }

  /**
   * Stores result as the TaskResult status. Then, under primary's lock, it decrements z and runs
   * A, when non-null, once z is zero or less; the runnable runs while the lock is still held.
   */
  fun completeTask(
    result: String?,
  ) {
    (this.tertiary as TaskResult).status = result
    val adController = this.primary as pn0
    synchronized(adController) {
      if (--adController.z <= 0) {
        val runnable = adController.A as Runnable?
        if (runnable != null) {
          runnable.run()
        }
      }
    }
  }

  /**
   * Puts result under key in the TaskResult and, when secondary holds an AttributeBag, value under
   * key in its map. It then applies the same decrement-and-run step as completeTask.
   */
  fun recordValue(
    value: Any?,
    key: String?,
    result: String?,
  ) {
    (this.tertiary as TaskResult).values.put(key, result)

    val adMetadata = this.secondary as AttributeBag?
    if (adMetadata != null) {
      adMetadata.map.put(key, value)
    }

    val adController = this.primary as pn0
    synchronized(adController) {
      if (--adController.z <= 0) {
        val runnable = adController.A as Runnable?
        if (runnable != null) {
          runnable.run()
        }
      }
    }
  }

}
