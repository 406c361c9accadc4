/*
 * Checks each requested permission with XXPermissions and asks for the missing ones through
 * ActivityResult launchers registered on the fly. The callback runs only after a round trip leaves
 * every asked permission granted. All-files access is asked first on its own settings screen; when
 * it comes back granted, requestPermission calls itself with the remaining permissions, so the
 * runtime dialog follows. The context must be a ComponentActivity, since launch casts it.
 */
package tupian.bianji.yscjzh.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionUtils {
    /**
     * Gives each registration a distinct key, "permission_0", "permission_1" and so on, so
     * overlapping requests never share a registry entry.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();

    /**
     * Asks for the permissions that are not granted yet (MANAGE_EXTERNAL_STORAGE through the
     * system's all-files-access screen) and runs the callback once all of them are granted. A
     * refusal runs nothing.
     */
    public static void requestPermission(Context context, Runnable callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!XXPermissions.isGranted(context, permission)) missing.add(permission);
        }
        if (missing.isEmpty()) {
            callback.run();
        } else if (missing.remove(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // remove has already taken all-files access out of the list, so the recursive call
            // re-checks only the rest; if nothing else is missing, it runs the callback at once.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            launch(context, new ActivityResultContracts.StartActivityForResult(), intent,
                    () -> requestPermission(context, callback, missing.toArray(new String[0])),
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        } else {
            String[] asked = missing.toArray(new String[0]);
            // The same array is both the dialog's input and the list re-checked afterwards, so one
            // refusal among them drops the callback.
            launch(context, new ActivityResultContracts.RequestMultiplePermissions(), asked, callback, asked);
        }
    }

    /**
     * Launches the request once and runs next when it comes back with every permission granted.
     */
    private static <I, O> void launch(Context context, ActivityResultContract<I, O> contract, I input, Runnable next, String... permissions) {
        // The one-element array lets the result lambda reach the launcher that register returns,
        // because the lambda is built before that value exists.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<I> registered = ((ComponentActivity) context).getActivityResultRegistry()
                .register("permission_" + nextKey.getAndIncrement(), contract, result -> {
                    // Unregistering on the first result frees the key. The result value itself is
                    // ignored, and the grant state is read again instead.
                    launcher[0].unregister();
                    for (String permission : permissions) {
                        if (!XXPermissions.isGranted(context, permission)) return;
                    }
                    next.run();
                });
        launcher[0] = registered;
        registered.launch(input);
    }
}
