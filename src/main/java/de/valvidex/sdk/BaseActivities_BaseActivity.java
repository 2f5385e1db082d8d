package de.valvidex.sdk;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

public class BaseActivities_BaseActivity extends Activity {



    /**
     * Route all touch events to the main content in order to hide the keyboard whenever someone touches on the area outside
     * @param view      View from where to start
     */
    public void setupUI(View view) {


        // Text fields, web views and list views keep their own touch handling so typing and
        // scrolling are not cut off by hiding the keyboard.
        if (!(view instanceof EditText) && !(view instanceof WebView) && !(view instanceof ListView)){

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {


                    Util_Util.hideSoftKeyboard(BaseActivities_BaseActivity.this);
                    boolean result = false;
                    // Only the final lift of a touch counts as a click; other events return false
                    // so they are not consumed.
                    if (event.getAction() == MotionEvent.ACTION_UP) {

                        v.performClick();
                        result = true;


                    }


                    return result;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {


            // A WebView is a ViewGroup, but its internal children are not walked.
            if (!(view instanceof WebView)) {

                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                    View innerView = ((ViewGroup) view).getChildAt(i);

                    setupUI(innerView);
                }

            }



        }

    }
}
