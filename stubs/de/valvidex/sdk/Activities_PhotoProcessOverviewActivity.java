package de.valvidex.sdk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import java.util.Arrays;

/**
 * Stand-in for the SDK's photo identification overview screen: lists the document photos asked
 * for through Adapters_ProcessOverviewAdapter; a tapped row asks for the camera permission where
 * it is missing, then opens the photo screen for that document.
 */
public class Activities_PhotoProcessOverviewActivity extends BaseActivities_BaseActivity {

    private static final int REQUEST_CAMERA = 10;
    private Util_PhotoDataHolder.DocumentImages pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(new Adapters_ProcessOverviewAdapter(this, R.layout.view_photo_process_list_element,
                Arrays.asList(Util_PhotoDataHolder.DocumentImages.values())));
        setContentView(list);
        setupUI(list);
    }

    void checkForRuntimePermissions(Util_PhotoDataHolder.DocumentImages type) {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openPhotoLive(type);
        } else {
            pending = type;
            requestPermissions(new String[] {Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && pending != null) {
            openPhotoLive(pending);
        }
    }

    private void openPhotoLive(Util_PhotoDataHolder.DocumentImages type) {
        Util_PhotoDataHolder.setSelectedDocumentImageType(type, this);
        startActivity(new Intent(this, Activities_PhotoLiveActivity.class));
    }
}
