/*
 * Shows the privacy policy by loading a fixed web page into the layout's WebView when the screen
 * is created.
 */
package com.ixtavio.mergedragonscalculator;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("https://privacy-policy.example/privacy.html");
    }
}
