/*
 * An empty activity that adds nothing to AppCompatActivity.
 */
package com.briretra.activities;

import android.support.v7.app.AppCompatActivity;

public class CallBackFacebookActivity extends AppCompatActivity {
}
