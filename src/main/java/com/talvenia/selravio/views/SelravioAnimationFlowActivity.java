/*
 * Screen base whose up button and Back both hide the keyboard and leave with a slide-to-the-right
 * transition, the reverse of the slide-in that startScreen uses.
 */
package com.talvenia.selravio.views;

import android.view.MenuItem;

import com.talvenia.selravio.R;

public class SelravioAnimationFlowActivity extends SelravioActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled fully here and does not reach the base class; other items go to it.
        boolean isHandled = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                hideKeyboard();
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right_animation_on_dismiss);
                isHandled = true;
                break;
            }
            default:
                isHandled = super.onOptionsItemSelected(item);
        }
        return isHandled;
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right_animation_on_dismiss);
    }
}
