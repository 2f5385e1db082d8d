/*
 * Shows a full-screen paged tutorial over a blurred screenshot passed in the intent, with the
 * pages supplied by the subclass through getTutorial(). Creation and every new intent run
 * handleIntent, which redraws the background and builds a new pager adapter. Page clicks step
 * forward until the last page, which finishes the activity. Finishing always reports result code
 * 2, and back presses are ignored.
 */
package com.talvenia.selravio.views.overview.tutorial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.talvenia.customviews.blur.BitmapCoding;
import com.talvenia.selravio.R;
import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.views.SelravioActivity;

import unnamed.FadePageTransformer;
import unnamed.ApiRestClient;
import unnamed.PageFragmentAdapter;
import unnamed.PageItem;
import unnamed.PagerBinding;
import unnamed.SelectionFragment;

public abstract class SlideTutorialActivity extends SelravioActivity implements SelectionFragment.OnItemClickListener {

    private PagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slide_tutorial);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerConnectivityReceiver();
    }

    @Override
    public void registerConnectivityReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                online = ApiRestClient.isNetworkAvailable();
                setOnline(online);
                if (online) {
                    MyApplication.checkMinimumVersion();
                }
            }
        };
        super.registerConnectivityReceiver();
    }

    private void handleIntent(Intent intent) {
        // The background is set first, then the pager. On onNewIntent both run again, so the pager
        // restarts with a fresh adapter.
        showBlurBackground(intent);
        setupPager();
    }

    public abstract Tutorial getTutorial();

    private void setupPager() {
        Tutorial tutorial = getTutorial();
        binding.viewPager.setPageTransformer(true, new FadePageTransformer());
        binding.viewPager.setAdapter(new PageFragmentAdapter(getSupportFragmentManager(), tutorial.getDecorators()));
    }

    private void showBlurBackground(Intent intent) {
        // The intent must carry extras with a blur_screenshot entry holding a BitmapCoding. If the
        // extras or that key are missing, this line throws.
        BitmapCoding blurScreenshot = (BitmapCoding) intent.getExtras().getSerializable("blur_screenshot");
        binding.iconView.setImageBitmap(blurScreenshot.getBitmap());
    }

    @Override
    public void onBackPressed() {
        // disable back button
    }

    @Override
    public void onItemClick(PageItem pageItem) {
        // Page positions start at 1, while setCurrentItem takes an index from 0, so clicking
        // position p shows page p+1. With count 2, a click on page 1 moves to index 1, which is
        // page 2, and a click on page 2 finishes because 2 is not below 2.
        int position = pageItem.getPosition();
        int count = pageItem.getCount();
        if (position < count) {
            binding.viewPager.setCurrentItem(position);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Every finish, whether from onItemClick or from elsewhere, reports result code 2 to the
        // caller.
        setResult(2);
        super.finish();
    }
}
