package com.talvenia.selravio.views.login;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenia.selravio.views.SelravioActivity;

/**
 * Shown instead of the app while the bank's service is in maintenance: the title and message that
 * LoginActivity.showMaintenance and LogoutHandler put in the extras.
 */
public class MaintenanceModeActivity extends SelravioActivity {
    /**
     * Keys the starters put the title and message under; a missing extra hands null to that line's
     * setText.
     */
    public static final String EXTRA_TITLE = "maintenance_mode_title";
    public static final String EXTRA_SUBTITLE = "maintenance_mode_subtitle";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code without a layout resource: one vertical column with the title above the
        // message.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        TextView subtitle = new TextView(this);
        subtitle.setText(getIntent().getStringExtra(EXTRA_SUBTITLE));
        layout.addView(title);
        layout.addView(subtitle);
        setContentView(layout);
    }

    @Override
    public boolean supportsNavigation() {
        return false;
    }
}
