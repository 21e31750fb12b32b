/*
 * One class implements many callback interfaces. The int type, fixed at construction, names the
 * role, and delegate holds the object each method casts to and forwards to: a Toolbar or its menu
 * presenter, a ViewPager2 helper, a WebView provider factory, a Context, a PendingResultImpl, a
 * d1_2, a SessionManager or a CountDownLatch. Calling a method whose cast does not match the
 * delegate's runtime type throws ClassCastException. Only run() reads type: type 25 runs the
 * session-expiry check, and any other type blocks on the latch that onSuccess, onFailure or
 * onCanceled release. Both checkSessionTimeout and run's foreground branch end in startSession.
 */
package webview.glue;

import android.app.ActivityManager;
import android.content.ClipDescription;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a2_2;
import androidx.fragment.app.p0_2;
import androidx.viewpager2.widget.ViewPager2;

import access.ViewCommand;

import analytics.AnalyticsHost;
import analytics.AnalyticsPrefs;
import analytics.AnalyticsLog;
import analytics.Flags;
import analytics.SessionManager;

import boundary.BoundaryProxies;

import bridge.PayloadHandler;

import checks.NullChecks;

import clock.DefaultClock;

import com.google.android.gms.internal.ads.ji1;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.na_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.q8_2;

import content.InputContentImpl;

import deferred.PendingResult;
import deferred.PendingResultImpl;

import events.MeasurementListener;

import fontdata.FontInfo;

import fontstyle.StyleReader;

import instant.InstantAppCheck;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import layout.InsetsListener;

import lazy.Sources;
import lazy.SupplierWrapper;
import lazy.ValueSource;
import lazy.ValueSupplier;

import legacy.LegacyInputContent;

import listeners.PayloadListener;

import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONObject;

import padding.RelativePadding;

import pager.PageAccessibilityHelper;

import platform.PlatformVersions;

import results.JsonItem;
import results.Outcome;
import results.OutcomeWithList;
import results.Payload;

import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import textstyle.TextStyleState;
import textstyle.TypefaceListener;

import views.ViewLayout;
import views.ViewRegistry;
import views.WindowInsetsData;

import webprovider.ProviderFactory;

/**
 * Shared callback object; {@code type} selects the role an instance plays and {@code delegate} holds its target.
 */
public class MultiCallbackAdapter implements a2_2, PresenterCallback, MenuCallback, StyleReader, ViewCommand, InsetsListener, ProviderFactory, ValueSupplier, SuccessListener, FailureListener, CancelListener, TypefaceListener, PayloadListener {
  /**
   * Final; read only by run(), so every other method depends on the caller pairing the instance
   * with a matching delegate.
   */
  public final int type;
  public Object delegate;

  /**
   * Type 16 sets delegate to null explicitly and type 17 leaves the field's default null. Any
   * other type, for example 3, gets a new empty ArrayDeque.
   */
  public MultiCallbackAdapter(int type) {
    this.type = type;

    switch (type) {
      case 16:
        delegate = null;
        break;
      case 17:
        break;
      default:
        delegate = new ArrayDeque<>();
        break;
    }

  }

  /**
   * Type 26 with a latch of count 1: the first of onSuccess, onFailure or onCanceled frees a
   * thread waiting in run(), and later countDown calls have no effect once the count is zero.
   */
  public MultiCallbackAdapter() {
    type = 26;
    delegate = new CountDownLatch(1);
  }

  public MultiCallbackAdapter(Object delegate, int type) {
    this.type = type;
    this.delegate = delegate;
  }

  /**
   * Type 8 wraps input content: InputContentImpl on API level N_MR1 and above, LegacyInputContent
   * below it.
   */
  public MultiCallbackAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
    type = 8;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
      delegate = new InputContentImpl(uri, clipDescription, uri2);
    } else {
      delegate = new LegacyInputContent(uri, clipDescription, uri2, 4, 0);
    }
  }

  /**
   * Type 15: a null array yields an empty list, and entries that are not JSON objects are skipped.
   * For [{"a":1}, 5, null] the list holds a single JsonItem.
   */
  public MultiCallbackAdapter(JSONArray array) {
    type = 15;
    ArrayList list = new ArrayList<>();
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        JSONObject object = array.optJSONObject(i);
        if (object != null) {
          list.add(new JsonItem(object));
        }
      }
    }
    delegate = list;
  }

  /**
   * A sub-menu first closes its root menu, passing false. The close is then forwarded to the
   * presenter's C callback if one is set.
   */
  @Override
  public final void onMenuClosed(MenuModel menu, boolean allMenusClosing) {
    if (menu instanceof SubMenuModel) {
      SubMenuModel subMenu = (SubMenuModel) menu;
      subMenu.getRootMenu().close(false);
    }
    PresenterCallback callback = ((androidx.appcompat.widget.n_2) delegate).C;
    if (callback != null) {
      callback.onMenuClosed(menu, allMenusClosing);
    }
  }

  /**
   * Returns false without forwarding when menu is the presenter's A. Otherwise it records the
   * sub-menu item's id in W and returns what the C callback answers, or false if there is none. A
   * menu that is not a SubMenuModel fails on the cast.
   */
  @Override
  public final boolean onSubMenuOpened(MenuModel menu) {
    Object presenter = delegate;
    if (menu == ((androidx.appcompat.widget.n_2) presenter).A) {
      return false;
    } else {
      ((androidx.appcompat.widget.n_2) presenter).W = ((SubMenuModel) menu).item.id;
      PresenterCallback callback = ((androidx.appcompat.widget.n_2) presenter).C;
      return callback != null ? callback.onSubMenuOpened(menu) : false;
    }
  }

  /**
   * delegate is a Toolbar. When its presenter is absent or g() returns false, a.s() is called on
   * every provider in h0. The change is then passed on to p0.
   */
  @Override
  public final void onModeChanged(MenuModel menu) {
    boolean showing;
    Object toolbar = delegate;
    androidx.appcompat.widget.n_2 presenter = ((Toolbar) toolbar).y.R;
    if (presenter != null && presenter.g()) {
      showing = true;
    } else {
      showing = false;
    }

    if (!showing) {
      for (p0_2 provider : (CopyOnWriteArrayList<p0_2>) ((Toolbar) toolbar).h0.providers) {
        provider.a.s();
      }
    }

    MenuCallback callback = ((Toolbar) toolbar).p0;
    if (callback != null) {
      callback.onModeChanged(menu);
    }

  }

  /**
   * Returns false when the toolbar has no p0 callback.
   */
  @Override
  public final boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
    Object toolbar = delegate;
    return ((Toolbar) toolbar).p0 != null && ((Toolbar) toolbar).p0.onItemSelected(menu, menuItem);
  }

  /**
   * Recalculation happens only when setTypeface returns true.
   */
  @Override
  public final void onTypefaceChanged(Typeface typeface) {
    TextStyleState state = (TextStyleState) delegate;
    if (state.setTypeface(typeface)) {
      state.recalculate(false);
    }

  }

  /**
   * Moves to the page before the one the given pager shows. Current item 3 becomes 2, with the
   * smooth flag true, on the helper's own viewPager, and only when its P is set. Always returns
   * true.
   */
  @Override
  public final boolean perform(View view) {
    ViewPager2 pager = (ViewPager2) view;
    PageAccessibilityHelper helper = (PageAccessibilityHelper) delegate;
    int currentItem = pager.getCurrentItem() - 1;
    ViewPager2 target = helper.viewPager;
    if (target.P) {
      target.c(currentItem, true);
    }
    return true;
  }

  @Override
  public final String[] getSupportedFeatures() {
    return ((WebViewProviderFactoryBoundaryInterface) delegate).getSupportedFeatures();
  }

  @Override
  public final void onCanceled() {
    ((CountDownLatch) delegate).countDown();
  }

  /**
   * The factory's result is passed through BoundaryProxies.wrap so the caller gets an object typed
   * as WebViewProviderBoundaryInterface.
   */
  @Override
  public final WebViewProviderBoundaryInterface createWebView(WebView view) {
    return (WebViewProviderBoundaryInterface) BoundaryProxies.wrap(WebViewProviderBoundaryInterface.class,
        ((WebViewProviderFactoryBoundaryInterface) delegate).createWebView(view));
  }

  @Override
  public final void onSuccess(Object result) {
    ((CountDownLatch) delegate).countDown();
  }

  /**
   * Reads the weight from the font argument; delegate plays no part.
   */
  @Override
  public final int getWeight(Object font) {
    return ((FontInfo) font).weight;
  }

  /**
   * Each call passes Sources.defaultSource to ji1.v and returns a new SupplierWrapper around it.
   */
  @Override
  public final Object get() {
    ValueSource source = Sources.defaultSource;
    ji1.v(source);
    return new SupplierWrapper(source);
  }

  /**
   * Adds the insets into padding in place, so repeated calls keep adding. Example: padding start
   * 8, end 4, bottom 0 with insets left 10, right 20, bottom 30 gives start 18, end 24, bottom 30
   * in LTR, or start 28, end 14 in RTL. Top is unchanged.
   */
  @Override
  public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets, RelativePadding padding) {
    int bottom = padding.bottom;
    padding.bottom = insets.getBottom() + bottom;
    WeakHashMap registry = ViewRegistry.registry;
    int layoutDirection = ViewLayout.getLayoutDirection(view);
    // rtl is 1 only for LAYOUT_DIRECTION_RTL; any other direction counts as left-to-right.
    int rtl = 1;
    if (layoutDirection != View.LAYOUT_DIRECTION_RTL) {
      rtl = 0;
    }
    int left = insets.getLeft();
    int right = insets.getRight();
    // In right-to-left layouts the start side takes the right inset.
    int start = padding.start += rtl != 0 ? right : left;
    // The end side takes whichever inset the start side did not.
    int end = padding.end += rtl == 0 ? right : left;
    ViewLayout.setPaddingRelative(view, start, padding.top, end, padding.bottom);
    return insets;
  }

  @Override
  public final boolean isItalic(Object font) {
    return ((FontInfo) font).italic;
  }

  @Override
  public final void onFailure(Exception exception) {
    ((CountDownLatch) delegate).countDown();
  }

  @Override
  public final void onPayload(Payload payload) {
    ((PayloadHandler) delegate).handle(payload);
  }

  /**
   * Rejects a null outcome through NullChecks before completing the pending result with the
   * outcome and list.
   */
  public final void deliverResult(Outcome outcome, ArrayList list) {
    NullChecks.checkNotNull(outcome);
    OutcomeWithList result = new OutcomeWithList(outcome, list);
    ((PendingResultImpl) (PendingResult) this.delegate).complete(result);
  }

  /**
   * Takes flags before the package name, the reverse of PackageManager's order. Throws
   * NameNotFoundException for a package that is not installed.
   */
  public final ApplicationInfo loadApplicationInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return ((Context) delegate).getPackageManager().getApplicationInfo(packageName, flags);
  }

  /**
   * Looks up the application info with flags 0, then asks PackageManager for its display label.
   */
  public final CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
    PackageManager pm = ((Context) delegate).getPackageManager();
    ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
    return pm.getApplicationLabel(ai);
  }

  public final PackageInfo loadPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
    return ((Context) delegate).getPackageManager().getPackageInfo(packageName, flags);
  }

  /**
   * Outside a binder transaction getCallingUid returns this process's uid, so that case checks
   * this app itself. A foreign uid is checked only where the platform supports instant apps. An
   * unknown uid (null name) or an unsupported platform gives false.
   */
  public final boolean isCallerInstantApp() {
    int callingUid = Binder.getCallingUid();
    if (callingUid == android.os.Process.myUid()) {
      return InstantAppCheck.isInstantApp((Context) delegate);
    }
    if (PlatformVersions.supportsInstantApps()) {
      String nameForUid = ((Context) delegate).getPackageManager().getNameForUid(callingUid);
      if (nameForUid != null) {
        return ((Context) delegate).getPackageManager().isInstantApp(nameForUid);
      }
    }
    return false;
  }

  /**
   * A listener equal to one already paired in sdk.e is logged and ignored. Otherwise it is wrapped
   * in a c1_2 and recorded under the lock before any remote call, so a failed remote attempt still
   * leaves it recorded for duplicate checks.
   */
  public final void registerEventListener(MeasurementListener listener) {
    d1_2 sdk = (d1_2) this.delegate;
    c1_2 wrapper;
    synchronized (sdk.e) {
      for (int i = 0; i < sdk.e.size(); i++) {
        if (listener.equals(((Pair) sdk.e.get(i)).first)) {
          Log.w(sdk.a, "OnEventListener already registered.");
          return;
        }
      }
      wrapper = new c1_2(listener);
      sdk.e.add(new Pair(listener, wrapper));
    }

    // Registers directly through sdk.i when that is set. On any of the listed exceptions it logs
    // and falls through to handing the wrapper to sdk.f inside an f1_2 task.
    if (sdk.i != null) {
      try {
        sdk.i.registerOnMeasurementEventListener(wrapper);
        return;
      } catch (BadParcelableException | RemoteException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
        Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
      }
    }

    sdk.f(new f1_2(sdk, wrapper, 2));
  }

  /**
   * Type 25: if the session has expired at the current wall-clock time, it marks a session
   * pending. It then starts a session without _aib only when the process importance is foreground.
   * Other types block until the latch is counted down.
   */
  public final void run() {
    try {
      switch (type) {
        case 25: {
          SessionManager manager = (SessionManager) delegate;
          manager.checkOnWorkerThread();
          AnalyticsPrefs prefs = manager.getPrefs();
          ((DefaultClock) manager.getClock()).getClass();
          if (prefs.isSessionExpired(System.currentTimeMillis())) {
            ((SessionManager) delegate).getPrefs().sessionPending.set(true);
            // getMyMemoryState fills info with this process's state, including its importance.
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // Only an app in the foreground starts a session.
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
              ((SessionManager) delegate).getLog().debug.log("Detected application was in foreground");
              ((DefaultClock) ((SessionManager) delegate).getClock()).getClass();
              startSession(false, System.currentTimeMillis());
            }
          }
          return;
        }
        default:
          ((CountDownLatch) delegate).await();
          return;
      }
    } catch (Throwable thrown) {
      // Checked exceptions such as InterruptedException leave run() unwrapped even though none are
      // declared.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Expiry is tested before lastActivityTime is overwritten with timestamp. On expiry it marks the
   * session pending and resets storage only when EXPIRY_RESET is on. A pending flag, whether set
   * now or by an earlier call, starts a session.
   */
  public final void checkSessionTimeout(boolean withAib, long timestamp) {
    ((SessionManager) this.delegate).checkOnWorkerThread();
    ((SessionManager) this.delegate).checkInitialized();
    if (((SessionManager) this.delegate).getPrefs().isSessionExpired(timestamp)) {
      ((SessionManager) this.delegate).getPrefs().sessionPending.set(true);
      na_2.a();
      if (((SessionManager) this.delegate).getConfig().isFlagOn((String) null, Flags.EXPIRY_RESET)) {
        ((SessionManager) this.delegate).getStorage().reset();
      }
    }

    ((SessionManager) this.delegate).getPrefs().lastActivityTime.set(timestamp);
    if (((SessionManager) this.delegate).getPrefs().sessionPending.get()) {
      this.startSession(withAib, timestamp);
    }

  }

  /**
   * Does nothing when the host is disabled. Otherwise it records the activity time, sets _sid as a
   * user property, stores the id, clears the pending flag and logs an _s event.
   */
  public final void startSession(boolean withAib, long timestamp) {
    ((SessionManager) this.delegate).checkOnWorkerThread();
    if (!((AnalyticsHost) ((SessionManager) this.delegate).host).isEnabled()) {
      return;
    } else {
      ((SessionManager) this.delegate).getPrefs().lastActivityTime.set(timestamp);
      ((DefaultClock) ((SessionManager) this.delegate).getClock()).getClass();
      // The elapsed realtime is used only for the debug log line.
      long elapsedRealtime = SystemClock.elapsedRealtime();
      AnalyticsLog log = ((SessionManager) this.delegate).getLog();
      log.debug.logValue("Session started, time", elapsedRealtime);
      // The session id is the timestamp in whole seconds, truncated by integer division: 12345678
      // ms gives 12345.
      Long sessionId = timestamp / 1000L;
      ((SessionManager) this.delegate).getEventLogger().setUserProperty("auto", "_sid", sessionId, timestamp);
      ((SessionManager) this.delegate).getPrefs().sessionIdValue.set(sessionId);
      ((SessionManager) this.delegate).getPrefs().sessionPending.set(false);
      Bundle bundle = new Bundle();
      bundle.putLong("_sid", sessionId);
      // _aib is added only when the SESSION_AIB flag is on and the caller passed true.
      if (((SessionManager) this.delegate).getConfig().isFlagOn((String) null, Flags.SESSION_AIB) && withAib) {
        bundle.putLong("_aib", 1L);
      }

      ((SessionManager) this.delegate).getEventLogger().logEvent(timestamp, bundle, "auto", "_s");
      ((p8_2) q8_2.z.get()).getClass();
      if (((SessionManager) this.delegate).getConfig().isFlagOn((String) null, Flags.SESSION_SSR)) {
        String ffr = ((SessionManager) this.delegate).getPrefs().ffrValue.get();
        // TextUtils.isEmpty treats both null and "" as empty, so _ssr is logged only for a stored,
        // non-blank _ffr value.
        if (!TextUtils.isEmpty(ffr)) {
          Bundle ssrBundle = new Bundle();
          ssrBundle.putString("_ffr", ffr);
          ((SessionManager) this.delegate).getEventLogger().logEvent(timestamp, ssrBundle, "auto", "_ssr");
        }
      }
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so any Throwable is thrown as is. The RuntimeException return
    // type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }

}
