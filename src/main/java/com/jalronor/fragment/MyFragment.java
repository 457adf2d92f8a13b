/*
 * Base fragment whose hooks for first focus and key-down both return true until a subclass
 * overrides them.
 */
package com.jalronor.fragment;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

public class MyFragment extends Fragment {
    public MyFragment() {
    }

    public boolean setMyFirstFocus(boolean isContinue) {
        return true;
    }

    public boolean myOnKeyDown(KeyEvent event) {
        return true;
    }


}
