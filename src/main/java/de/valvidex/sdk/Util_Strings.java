/*
 * Resolves user-facing texts for the SDK, preferring a message supplied at runtime through
 * getInstance().getMessages() and falling back to a bundled Android string resource. The KEY_ and
 * LOCAL_ constants pair remote message keys with local resource ids. Two step tables map a
 * video-ident step number to a TextEntry holding such a pair. getVideoIdentStepText and
 * getVideoIdentStepTitle look up the entry and pass it to getStringWithDefault. That method
 * decides between the remote and the local text.
 */
package de.valvidex.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import app.strings.NativeBridge;

public class Util_Strings {
    /**
     * Remote message keys. Each is paired by name with the LOCAL_ resource below that stands in
     * when the runtime messages have no usable value for it.
     */
    static final String KEY_IDENTCODE_RECEIVED_DESCRIPTION = "js.mobile.identcode.received.description";
    static final String KEY_ESIGN_FORWARDING_CONTINUE = "js.mobile.esign.forwarding.continue";
    static final String KEY_ESIGN_FORWARDING_HEADLINE = "js.mobile.esign.forwarding.v";
    static final String KEY_ESIGN_FORWARDING_BODY = "js.mobile.esign.forwarding.body";
    static final String KEY_LINK_PRIVACY_POLICY = "js.link.privacy.mobile";
    static final String KEY_LABEL_PRIVACY_POLICY = "js.link.privacy.label.mobile";
    static final String KEY_LINK_TERMS_OF_USE = "js.link.terms.mobile";
    static final String KEY_LABEL_TERMS_OF_USE = "js.link.terms.label.mobile";
    static final String KEY_LABEL_TERMS = "js.mobile.checkscreen.termsText";
    static final String KEY_LABEL_PHONE_VALIDATION_CORRECTED = "js.mobile.phone.validation.corrected";
    static final String KEY_LABEL_PHONE_VALIDATION_ERROR = "js.mobile.phone.validation.error";
    static final String KEY_VIDEOIDENT_HELPDATA_TEXT = "js.mobile.videoident.helpdata.text";
    static final String KEY_VIDEOIDENT_STEP_BACK = "js.mobile.videoident.step.back";
    static final String KEY_VIDEOIDENT_STEP_FRONT = "js.mobile.videoident.step.front";
    static final String KEY_VIDEOIDENT_READ_NO = "js.mobile.videoident.step.read.no";
    static final String KEY_VIDEOIDENT_STEP_BACK_TITLE = "js.mobile.videoident.step.back.title";
    static final String KEY_VIDEOIDENT_STEP_FRONT_TITLE = "js.mobile.videoident.step.front.title";


    /**
     * Static initializers run in textual order, so these fields are set before the step tables
     * further down read them.
     */
    static final int LOCAL_IDENTCODE_RECEIVED_DESCRIPTION = R.string.insert_tan_hint;
    static final int LOCAL_ESIGN_FORWARDING_CONTINUE = R.string.first_step_next;
    static final int LOCAL_ESIGN_FORWARDING_HEADLINE = R.string.first_step_next;
    static final int LOCAL_ESIGN_FORWARDING_BODY = R.string.e_signature_user_consent_body;
    static final int LOCAL_LINK_PRIVACY_POLICY = R.string.second_step_privacy_policy_url;
    static final int LOCAL_LABEL_PRIVACY_POLICY = R.string.second_step_privacy_policy;
    static final int LOCAL_LINK_TERMS_OF_USE = R.string.second_step_terms_of_use_url;
    static final int LOCAL_LABEL_TERMS_OF_USE = R.string.second_step_terms_of_use;
    static final int LOCAL_LABEL_TERMS = R.string.second_step_approval_text;
    static final int LOCAL_LABEL_PHONE_VALIDATION_CORRECTED = R.string.phone_no_validation_corrected;
    static final int LOCAL_LABEL_PHONE_VALIDATION_ERROR = R.string.phone_no_validation_error;
    static final int LOCAL_VIDEOIDENT_HELPDATA_TEXT = R.string.activity_id_data_text;
    static final int LOCAL_VIDEOIDENT_STEP_BACK = R.string.step_id_back;
    static final int LOCAL_VIDEOIDENT_STEP_FRONT = R.string.step_id_front;
    static final int LOCAL_VIDEOIDENT_READ_NO = R.string.step_id_read_no;
    static final int LOCAL_VIDEOIDENT_STEP_BACK_TITLE = R.string.step_title_id_back;
    static final int LOCAL_VIDEOIDENT_STEP_FRONT_TITLE = R.string.step_title_id_front;

    /**
     * Holds an optional remote key with its local fallback resource. The one-argument constructor
     * leaves key null, and getStringWithDefault then always returns the local resource.
     */
    static class TextEntry {
        public TextEntry(int localResId) {
            this.key = null;
            this.localResId = localResId;
        }

        public TextEntry(String key, int localResId) {
            this.key = key;
            this.localResId = localResId;
        }

        public String key;
        public int localResId;
    }


    /**
     * Indexed by step number; get returns null for a step with no entry, which the step lookups
     * turn into a default string.
     */
    private static SparseArray<TextEntry> videoIdentStepTextEntries = new SparseArray<>();

    static {
        videoIdentStepTextEntries.put(0, new TextEntry(R.string.step_start));
        videoIdentStepTextEntries.put(1, new TextEntry(R.string.step_say_name));
        // The remote key comes from NativeBridge.lookupString while the class is loading, so a
        // failure there surfaces as a class initialization error.
        videoIdentStepTextEntries.put(2, new TextEntry(NativeBridge.lookupString(4467), LOCAL_VIDEOIDENT_STEP_FRONT));
        videoIdentStepTextEntries.put(3, new TextEntry(R.string.step_id_wiggle));
        videoIdentStepTextEntries.put(4, new TextEntry(NativeBridge.lookupString(4468), LOCAL_VIDEOIDENT_READ_NO));
        videoIdentStepTextEntries.put(5, new TextEntry(NativeBridge.lookupString(4469), LOCAL_VIDEOIDENT_STEP_BACK));
        videoIdentStepTextEntries.put(6, new TextEntry(R.string.step_id_wiggle));
        videoIdentStepTextEntries.put(7, new TextEntry(R.string.step_id_empty_string));
        videoIdentStepTextEntries.put(8, new TextEntry(R.string.step_finished));
        videoIdentStepTextEntries.put(99, new TextEntry(R.string.step_esigning_wait));
        videoIdentStepTextEntries.put(100, new TextEntry(R.string.step_wait_long));
    }


    /**
     * Has no entry for step 100, unlike the text table. Steps 2 to 4 share the front-side title
     * fallback and steps 5 and 6 share the back-side one.
     */
    private static SparseArray<TextEntry> videoIdentStepTitleEntries = new SparseArray<>();

    static {
        videoIdentStepTitleEntries.put(0, new TextEntry(R.string.step_title_start));
        videoIdentStepTitleEntries.put(1, new TextEntry(R.string.step_title_say_name));
        videoIdentStepTitleEntries.put(2, new TextEntry(NativeBridge.lookupString(4470), LOCAL_VIDEOIDENT_STEP_FRONT_TITLE));
        videoIdentStepTitleEntries.put(3, new TextEntry(NativeBridge.lookupString(4471), LOCAL_VIDEOIDENT_STEP_FRONT_TITLE));
        videoIdentStepTitleEntries.put(4, new TextEntry(NativeBridge.lookupString(4472), LOCAL_VIDEOIDENT_STEP_FRONT_TITLE));
        videoIdentStepTitleEntries.put(5, new TextEntry(NativeBridge.lookupString(4473), LOCAL_VIDEOIDENT_STEP_BACK_TITLE));
        videoIdentStepTitleEntries.put(6, new TextEntry(NativeBridge.lookupString(4474), LOCAL_VIDEOIDENT_STEP_BACK_TITLE));
        videoIdentStepTitleEntries.put(7, new TextEntry(R.string.step_title_ident_code));
        videoIdentStepTitleEntries.put(8, new TextEntry(R.string.step_title_finished));
        videoIdentStepTitleEntries.put(99, new TextEntry(R.string.step_title_please_wait));
    }

    /**
     * Returns the local resource when the messages map is null, the key is null or empty, or the
     * map holds no value or an empty value for the key. Otherwise it returns the remote value. For
     * example, key null yields context.getString(localResId) even if remote messages exist.
     */
    static String getStringWithDefault(Context context, String key, int localResId) {

        Map<String, String> messages = IDnowSDK.getInstance().getMessages();
        return messages == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(messages.get(key)) ? context.getString(localResId) : messages.get(key);

    }

    /**
     * params must be non-null because its key set is iterated. replaceAll treats the pattern as a
     * regex and the value as a replacement string, so $ or \ in a value is read as a group
     * reference or escape.
     */
    static String getStringWithDefault(Context context, String key, int localResId, HashMap<String,String> params) {

        String texts = getStringWithDefault(context, key, localResId);
        // Substitute each parameter's placeholder with its value
        for(String paramKey: params.keySet()) {
            // The pattern is built by wrapping each parameter key between two looked-up delimiter
            // strings.
            texts = texts.replaceAll(NativeBridge.lookupString(4475)+ paramKey + NativeBridge.lookupString(4476),params.get(paramKey));
        }

        // Applied once to the whole text, after every parameter has been substituted.
        return texts.replaceAll(NativeBridge.lookupString(4477), NativeBridge.lookupString(4478));
      }

    /**
     * Step 5 resolves the remote key looked up for that entry, falling back to step_id_back; an
     * unmapped step such as 42 returns the looked-up default string.
     */
    static String getVideoIdentStepText(Context context, int step){
        return videoIdentStepTextEntries.get(step) != null ? getStringWithDefault(context, videoIdentStepTextEntries.get(step).key, videoIdentStepTextEntries.get(step).localResId) : NativeBridge.lookupString(4479);
    }

    /**
     * Step 100 has a text entry but no title entry, so its title is the looked-up default string.
     */
    static String getVideoIdentStepTitle(Context context, int step){
        return videoIdentStepTitleEntries.get(step) != null ? getStringWithDefault(context, videoIdentStepTitleEntries.get(step).key, videoIdentStepTitleEntries.get(step).localResId): NativeBridge.lookupString(4480);
    }

}
