/*
 * Splash screen that plays a bundled animated GIF in a WebView and asks for the network-state
 * permission. After five seconds it moves to the tabbed main screen if mobile or Wi-Fi data is
 * connected. The delayed check runs on a Handler created in onCreate, and onDestroy clears that
 * Handler so the check cannot fire after the activity is gone. If no connection is found, only a
 * toast is shown and the splash stays open with no retry.
 */
package fin.jayanews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

public class MainActivity extends Activity {
    WebView webview;
    Handler handler;
    /**
     * initAppPermission checks only the first entry of this array but requests the whole array.
     */
    String[] mPermission = {Manifest.permission.ACCESS_NETWORK_STATE};
    /**
     * Request code matched in onRequestPermissionsResult to recognize this screen's own request.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        handler = new Handler();
        // The 5000 ms delay lets the splash animation play before the connectivity check decides
        // whether to leave.
        handler.postDelayed(new Runnable() {

            @SuppressLint("MissingPermission")
            @Override
            public void run() {
                if (internetIsAvailable()) {
                    Intent mInHome = new Intent(MainActivity.this, MainActivity1.class);
                    startActivity(mInHome);
                    // Finishing the splash means Back on the main screen does not return here.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Kindly Check Your Internet Connection", Toast.LENGTH_LONG).show();
                }
            }
        }, 5000);
        webview = (WebView) findViewById(R.id.webView1);
        webview.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Loading the asset through the WebView lets the GIF animate. The black background keeps
        // the WebView's default white from showing behind the image.
        webview.loadUrl("file:///android_asset/globe_animation_new.gif");
        webview.setBackgroundColor(Color.parseColor("#000000"));
        initAppPermission();

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback, including the delayed connectivity check,
        // so it cannot start the main screen after this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Checks the mobile network first and falls back to Wi-Fi; true means either one reports
     * CONNECTED. Any exception, such as a missing connectivity service, yields false.
     */
    public boolean internetIsAvailable() {
        boolean status = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED) {
                status = true;
            } else {
                netInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (netInfo != null && netInfo.getState() == NetworkInfo.State.CONNECTED)
                    status = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return status;
    }

    private void initAppPermission() {
        try {
            // Requests the permission only when it is not already granted.
            if (ActivityCompat.checkSelfPermission(MainActivity.this, mPermission[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, mPermission, REQUEST_CODE_PERMISSION);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results carrying other request codes are ignored.
        if (REQUEST_CODE_PERMISSION == requestCode) {
            if (1 == grantResults.length && PackageManager.PERMISSION_GRANTED == grantResults[0]) {
            }
        }
    }
}
