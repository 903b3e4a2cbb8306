/*
 * request first checks every permission. If all are granted, it calls back with true at once;
 * otherwise it adds a headless RequestFragment that carries the callback and the permissions. The
 * fragment asks the system when it starts, and once the answer arrives it checks again, calls back
 * and removes itself. The activity must be a FragmentActivity, because it is cast to one.
 */
package com.nj.baijiayun.basic.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks the system for permissions and answers whether all of them were granted.
 */
public class PermissionHelper {
    private static final PermissionHelper INSTANCE = new PermissionHelper();

    public interface Callback {
        void onResult(boolean granted);
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true for an empty array, since the loop finds nothing to refuse.
     */
    private static boolean allGranted(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void request(Activity activity, Callback callback, String... permissions) {
        if (allGranted(activity, permissions)) {
            callback.onResult(true);
            return;
        }
        // Added with commitNow, so the fragment is attached and reaches onStart before request
        // returns to its caller.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.permissions = permissions;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
    }

    /**
     * Headless fragment that receives the system's answer.
     */
    public static class RequestFragment extends Fragment {
        Callback callback;
        String[] permissions;

        @Override
        public void onStart() {
            super.onStart();
            // permissions is cleared once an answer arrives, so a later onStart does not ask a
            // second time.
            if (permissions != null) {
                // Uses the fixed request code 1; each request gets its own fragment to receive the
                // answer.
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            permissions = null;
            // Checks the permissions again rather than reading the results array, so the result is
            // true only when every permission in perms is held.
            callback.onResult(allGranted(requireActivity(), perms));
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
