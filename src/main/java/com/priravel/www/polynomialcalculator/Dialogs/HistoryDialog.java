/*
 * Shows the saved polynomial history in a dialog and lets the user erase it: numbered entries are
 * read from the host activity's private preferences, one white text row is added per entry, and a
 * button wipes the preferences and closes the dialog.
 */
package com.priravel.www.polynomialcalculator.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priravel.www.polynomialcalculator.R;

public class HistoryDialog extends Dialog{
    public Activity activity;
    public Button clear;
    SharedPreferences preferences;

    public HistoryDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.history_layout);
        LinearLayout ll = (LinearLayout) findViewById(R.id.history_scroll);
        // getPreferences is scoped to the activity given to the constructor, not to the dialog.
        preferences = activity.getPreferences(Context.MODE_PRIVATE);
        int count = 0;
        String value = preferences.getString("polynomial_"+count, "");
        // Keys are read from polynomial_0 upward, and a missing key returns the empty default and
        // ends the loop, so entries after the first gap are never shown.
        while(!value.equals("")) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(activity);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(Color.WHITE);
            // Incrementing before the label makes the display 1-based while the next lookup uses
            // the new count, so polynomial_0 is shown as 1.
            count++;
            textView.setText(Html.fromHtml("<br><strong>" +count+":&nbsp;&nbsp;&nbsp;"+ value + "</strong></br>"));
            ll.addView(textView);
            value = preferences.getString("polynomial_"+count, "");
        }
        clear = (Button) findViewById(R.id.clear_search);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() removes every key in this activity's preferences, not only history
                // entries; commit writes synchronously before the dialog closes.
                preferences.edit().clear().commit();
                dismiss();
            }
        });
    }
}
