/*
 * Shows the activity_test layout and does nothing else.
 */
package com.daltebex.commonActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltebex.R;

public class TestActivity extends AppCompatActivity {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);



    }
}
