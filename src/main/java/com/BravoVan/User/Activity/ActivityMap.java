/*
 * Sets up a back control and one text line. onCreate copies the shared DMSConstants.BranchLocation
 * into R.id.location once, so the screen shows that field as it stood at creation and does not
 * follow later changes.
 */
package com.BravoVan.User.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.BravoVan.User.R;
import com.BravoVan.User.constants.DMSConstants;

/**
 * Shows the branch chosen in DetailActivity (DMSConstants.BranchLocation). No map is drawn here.
 */
public class ActivityMap extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.location)).setText(DMSConstants.BranchLocation);
    }
}
