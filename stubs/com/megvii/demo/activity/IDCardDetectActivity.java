// Stands in for the Megvii ID-card scan screen (com.megvii.demo.activity, not on any registry). It is
// opened only with an ID-card licence, which the licence stand-in never grants; opened anyway, it
// closes at once without an image.
package com.megvii.demo.activity;

import android.app.Activity;
import android.os.Bundle;

public class IDCardDetectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
