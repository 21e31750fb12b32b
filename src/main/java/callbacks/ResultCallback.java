package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.ScreenBinding;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Kind 23: hands the answer to the permission request to its callback, true only when every
 * permission asked for was granted.
 */
public final class ResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final ScreenBinding request;
    public final int kind;

    public ResultCallback(ScreenBinding request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Map<String, Boolean> result) {
        // An empty result map counts as denied, and so does any single false answer.
        boolean allGranted = !result.isEmpty() && !result.containsValue(Boolean.FALSE);
        Function1 callback = (Function1) this.request.primary;
        // With no callback set, the answer is dropped.
        if (callback != null) {
            callback.invoke(allGranted);
        }
    }
}
