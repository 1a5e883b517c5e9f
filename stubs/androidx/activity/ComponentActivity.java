package androidx.activity;

// Stand-in for AndroidX ComponentActivity (the published one keeps these protected or lacks them): an
// Activity whose onCreate and onActivityResult the code calls from outside, and the back-press access.

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ComponentActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /** The platform's back press of an activity. */
    public static void _̘̌̕(ComponentActivity activity) {
        activity.superOnBackPressed();
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
