/*
 * Home screen that keeps MainHomeActivity's behaviour and only sets the activity_home layout.
 */
package com.module.common;

import android.os.Bundle;

import com.toryworks.torycomics.R;

public class HomeActivity extends MainHomeActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }
}
