/*
 * Runs the congratulation screen. The constructor wires the action button and the toolbar, then
 * starts a delayed fade-in of the background image, and the end of that fade slides the content
 * layout in. A tap on the action button logs an analytics event and opens the identity
 * verification screen for a result. returnToLogin resets the registration status and relaunches
 * the login screen on a cleared task. setUp runs from the constructor, so the binding must already
 * be inflated and the activity ready to take a toolbar.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talvenia.selravio.controllers.CustomerController;
import com.talvenia.selravio.data.models.customer.Registration;
import com.talvenia.selravio.views.login.LoginActivity;
import com.talvenia.selravio.views.videoident.CongratulationActivity;
import com.talvenia.selravio.views.videoident.VerifyIdentityActivity;

import app.strings.NativeBridge;

public class CongratulationController implements View.OnClickListener {

    private CongratulationActivity activity;
    private DataStore controller;
    private CollapsingToolbarBinding binding;

    public CongratulationController(CongratulationActivity activity, CollapsingToolbarBinding binding) {
        this.activity = activity;
        this.binding = binding;
        setUp();
    }

    /**
     * Waits 500 ms, then runs the fade. The no-argument Handler binds to the looper of the thread
     * that builds the controller, so the animation is started on that thread.
     */
    private void fadeInImage(final ImageView imageView){
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Animation handAnim = AnimationUtils.loadAnimation(activity, R.anim.fade_in_scale);
                handAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The image is made visible only when the animation starts, so it appears
                        // with the fade rather than during the 500 ms wait.
                        imageView.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The image animation and the content animation are chained: the content
                        // slides in only after the image has finished.
                        showContent();
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                imageView.startAnimation(handAnim);
            }
        };
        handler.postDelayed(runnable, 500);
    }

    private void setUp() {
        controller = RealmSetup.getRealm();
        binding.actionButton.setOnClickListener(this);
        fadeInImage(binding.imageBackground);
        activity.setSupportActionBar(binding.toolbar);
        //Support for older versions
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.LightToolbarTitleTextAppearance);
        }
    }

    private void showContent() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_in);
        // The 1000 ms set here replaces whatever duration the animation resource defines.
        animation.setDuration(1000);
        binding.contentLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The content layout becomes visible only as the slide begins, so it never shows
                // in its final place before moving in.
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public void startVerification() {
        Analytics.trackEvent(activity, NativeBridge.lookupString(1546));
        Intent intent = new Intent(activity, VerifyIdentityActivity.class);
        // Request code 2000 marks this launch when the verification screen's result comes back to
        // the activity.
        activity.startActivityForResult(intent, 2000);
        activity.overridePendingTransition(2131034124, R.anim.user_support_zoom_out);
    }

    public void returnToLogin() {
        CustomerController controller = new CustomerController(activity);
        // The status is reset to INITIAL before the login screen opens.
        controller.setRegistrationStatus(Registration.STATUS_OF_REGISTRATION.INITIAL);
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP removes any activities above an existing login screen, and finish then closes
        // this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }



    @Override
    public void onClick(View view) {
        // Only the action button id is handled; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.button_action:
                startVerification();
                return;
        }
    }
}
