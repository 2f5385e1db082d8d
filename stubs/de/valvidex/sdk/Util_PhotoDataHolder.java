package de.valvidex.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK's photo identification state: which document photos are asked for, which
 * are taken and under which file name, and the one being taken now. The state is kept for the
 * process only.
 */
class Util_PhotoDataHolder {

    enum DocumentImages { facefrontside }

    /** Title and description string resources of one photo step. */
    static class PhotoIdentStepInfo {
        private final int title;
        private final int description;

        PhotoIdentStepInfo(int title, int description) {
            this.title = title;
            this.description = description;
        }

        int getTitle() {
            return title;
        }

        int getDescription() {
            return description;
        }
    }

    private static final Map<String, Boolean> taken = new HashMap<>();
    private static final Map<String, String> fileNames = new HashMap<>();
    private static DocumentImages selected;

    static PhotoIdentStepInfo getPhotoIdentStepInfo(DocumentImages type) {
        return type == DocumentImages.facefrontside
                ? new PhotoIdentStepInfo(R.string.photo_ident_face_front_side, R.string.photo_ident_face_front_side_short_desc)
                : null;
    }

    static Map<String, Boolean> getImageDocumentTakenHashMap(Context context) {
        return taken;
    }

    static Map<String, String> getImageFilenameToImageDocumentHashMap(Context context) {
        return fileNames;
    }

    static void setSelectedDocumentImageType(DocumentImages type, Context context) {
        selected = type;
    }

    static DocumentImages getSelectedDocumentImageType(Context context) {
        return selected;
    }
}
