/*
 * Screen the launch screen starts for a result once permissions and ads are done.
 */
package com.app.privivia;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
}
