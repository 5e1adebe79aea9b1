package com.dalrozo.AnkaraWomenFashionStyles;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the collection named by the "link" extra as its title.
 */
public class Collections extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("link"));
    }
}
