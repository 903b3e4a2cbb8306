/*
 * Creates a fragment of the given class through its no-argument constructor and sets the bundle as
 * its arguments; any reflection failure is rethrown as an IllegalArgumentException.
 */
package com.nj.baijiayun.module_common.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentFactory {
    public static <T extends Fragment> T create(Bundle bundle, Class<T> type) {
        try {
            T fragment = type.newInstance();
            fragment.setArguments(bundle);
            return fragment;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
