/*
 * Several unrelated roles share this class: each constructor stores a numeric kind and fills up to
 * three untyped slots, and each method casts those slots to the types it expects, so a method
 * works only on an instance built with matching contents. The dialer methods read a Context from
 * primary, and requests also need an ActivityResultLauncher in tertiary; showDialog reads an
 * Activity from primary and a lazily built AlertDialog from tertiary.
 */
package crashlytics.net

import android.app.Activity
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.telecom.TelecomManager
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import app.di.AppComponent
import app.di.RetainedComponent
import app.phonenumber.PreferenceStore
import app.ui.binding.ScreenBinding
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.datastore.IndexedAction

class CountryBinding {
  // Which role this instance serves; set by the constructor that created it
  var kind: Int = 0

  var primary: Any? = null

  var secondary: Any? = null

  var tertiary: Any? = null

  constructor(kind: Int) {
    this.kind = kind
  }

  constructor(context: Context) {
    this.kind = 13
    this.primary = context
  }

  constructor(appComponent: AppComponent, retainedComponent: RetainedComponent) {
    this.kind = 8
    this.primary = appComponent
    this.secondary = retainedComponent
  }

  /**
   * The Int argument is discarded, so the result is the same as the two-argument constructor with
   * kind 8.
   */
  constructor(appComponent: AppComponent, retainedComponent: RetainedComponent, ignored: Int) : this(appComponent, retainedComponent)

  constructor(activity: AppCompatActivity, store: PreferenceStore) {
    kind = 11
    this.primary = activity
    this.secondary = store
    // The value is built lazily, so it is only created when showDialog first reads it.
    this.tertiary = lazy(IndexedAction(this, 5))
  }

  constructor(binding: ScreenBinding, context: Context) {
    kind = 12
    this.tertiary = binding
    this.primary = context
    this.secondary = "ads_pref"
  }

  constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
    this.kind = kind
    this.primary = primary
    this.secondary = secondary
    this.tertiary = tertiary
  }

  companion object {
    @JvmStatic
    fun isDialerRoleHeld(context: Context): Boolean {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return ((context.getSystemService("role")) as RoleManager).isRoleHeld(RoleManager.ROLE_DIALER)
      }
      return false
    }
  }

  /**
   * Every branch casts primary the same way, so kind does not change the result; a primary that is
   * not a LinearLayout throws ClassCastException.
   */
  fun getContainer(): LinearLayout {
    when (this.kind) {
      7 -> {
        return this.primary as LinearLayout
      }

      9 -> {
        return this.primary as LinearLayout
      }

      else -> return this.primary as LinearLayout
    }
  }

  fun isDefaultDialer(): Boolean {
    val telecomManager =
      (this.primary as Context).getSystemService("telecom") as TelecomManager
    // On Q and later the dialer role decides; on N through P the app's package name is compared
    // with the default dialer package; below N the check always reports true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      return ((this.primary as Context).getSystemService("role") as RoleManager).isRoleHeld(RoleManager.ROLE_DIALER)
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return (this.primary as Context).packageName == telecomManager.defaultDialerPackage
      }
      return true
    }
  }

  fun requestDefaultDialer() {
    val context = this.primary as Context
    // Below Q this helper returns false, so the change-default-dialer intent is always launched
    // there.
    if (isDialerRoleHeld(context)) {
      return
    }

    // tertiary must hold an ActivityResultLauncher<Intent>, and among these constructors only the
    // four-slot one can supply it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val roleManager = context.getSystemService("role") as RoleManager
      (this.tertiary as ActivityResultLauncher<Intent>).launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER))
    } else {
      (this.tertiary as ActivityResultLauncher<Intent>).launch(
        Intent("android.telecom.action.CHANGE_DEFAULT_DIALER")
          .putExtra(
            "android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME",
            context.packageName
          )
      )
    }
  }

  fun showDialog() {
    val activity = this.primary as Activity
    // The dialog is skipped while the activity is finishing or already destroyed, because showing
    // a dialog on such an activity fails.
    if (!activity.isFinishing && !activity.isDestroyed) {
      ((this.tertiary as Lazy<*>).value as AlertDialog).show()
    }
  }
}
