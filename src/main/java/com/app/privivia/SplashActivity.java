/*
 * Activity with no behavior beyond its AppCompat base class.
 */
package com.app.privivia;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
}
