package com;

import android.app.Activity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends Activity {

    // The screens reach the window's action bar through this helper: getActionBar() on it.
    public BaseActivity getToolbarHelper() {
        return this;
    }
}
