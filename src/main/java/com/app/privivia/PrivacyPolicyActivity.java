/*
 * Screen the privacy-policy menu item opens once its ad flow ends.
 */
package com.app.privivia;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyPolicyActivity extends AppCompatActivity {
}
