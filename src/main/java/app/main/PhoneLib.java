/*
 * Collects small static helpers alongside two ad SDK callback implementations.
 * logInvocationWarning writes a StatusInfo's code and message at warning level.
 * requestPermissionsInSettings asks the scope's builder to show its handle-permission dialog, with
 * a fixed message directing the user to Settings. The two overrides pass an Invocation, or a ready
 * token, straight on to SDK static methods.
 */
package app.main;

import android.util.Log;

import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.util.ArrayList;
import java.util.Arrays;

import checks.NullChecks;
import permissionflow.PermissionScope;
import permissionflow.PermissionTask;
import status.StatusInfo;

public final class PhoneLib implements INativeTokenGeneratorListener, IInvocationCallbackInvoker {
    public static void logInvocationWarning(StatusInfo statusInfo) {
        // For code 404 and message "missing", the logged text is "404: missing".
        String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(statusInfo.code), statusInfo.message}, 2));
        NullChecks.checkNotNullExpressionValue("format(format, *args)", format);
        Log.w("TAG", format);
    }

    public static void requestPermissionsInSettings(PermissionScope scope, ArrayList permissions) {
        NullChecks.checkNotNullParameter("scope", scope);
        PermissionTask task = scope.task;
        // Passes the scope's own task, false, and the permission list unchanged.
        scope.builder.showHandlePermissionDialog(task, false, permissions, "You need to allow necessary permissions in Settings manually");
    }

    @Override // com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker
    public final void invokeCallback(Invocation invocation) {
        SharedInstances.a(invocation);
    }

    @Override // com.unity3d.services.ads.token.INativeTokenGeneratorListener
    public final void onReady(String token) {
        InMemoryTokenStorage.a(token);
    }
}
