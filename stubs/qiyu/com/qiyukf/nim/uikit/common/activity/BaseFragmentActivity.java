/*
 * Plain stand-in for the QiYu customer-service SDK (a service not available here): the base
 * class of the SDK's own chat screens. No chat screen exists here, so it is a plain
 * AppCompatActivity that the app can name (the floating chat button is hidden on activities of
 * this type).
 */
package com.qiyukf.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;

public class BaseFragmentActivity extends AppCompatActivity {
}
