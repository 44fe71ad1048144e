/*
 * Shows a dialog over the given activity with a transparent, swipe-dismissable window whose one
 * button opens a publisher search in the Play Store app, or on the Play Store website when no app
 * handles the market link.
 */
package com.priravel.www.polynomialcalculator.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.priravel.www.polynomialcalculator.R;

public class MyOtherApps extends Dialog {
    private Activity activity;
    private Button openStore;

    public MyOtherApps(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, since Android throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.my_other_apps_layout);

        openStore = (Button) findViewById(R.id.open_store);
        openStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market scheme resolves only when a store app is installed; otherwise
                    // startActivity throws ActivityNotFoundException and the web search address
                    // below is opened instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Priravel")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Priravel")));
                }
            }
        });
    }
}
