/*
 * Builds a real activity, then inflates two layouts through DataBindingUtil, once as its content
 * view and once detached, and checks the class of each binding returned. For the content view it
 * also checks that the binding's root is the view actually placed in the content frame.
 */
package android.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AlertDialogFingerprintBinding;
import unnamed.R;
import unnamed.RadioGroupBinding;

/**
 * DataBindingUtil finds the app's DataBinderMapper and gets each layout's binding from it by the
 * layout's number. The start's own layouts (splash, login) check their root tag against a hidden
 * string, so with the string stand-in they throw: these are the fingerprint dialog's and the radio
 * choice dialog's layouts, whose bindings check a plain tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.talvenia.selravio.application.AppContextApplication.class)
public class DataBinderMapperTest {

    @Test
    public void setContentViewAndInflateGoThroughTheMapperToTheLayoutsBinding() {
        // setup takes the activity through create, start and resume, so its content frame exists.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The test expects container_item2 to resolve to AlertDialogFingerprintBinding.
        ViewDataBinding dialog = DataBindingUtil.setContentView(activity, R.layout.container_item2);
        assertTrue(dialog instanceof AlertDialogFingerprintBinding);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Compared as the same instance: the binding must wrap the very child that setContentView
        // added.
        assertSame(content.getChildAt(0), dialog.getRoot());

        // Null parent and attachToParent false inflate the root standalone; only the returned
        // binding's class is checked.
        ViewDataBinding choices = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.radio_group, null, false);
        assertTrue(choices instanceof RadioGroupBinding);
    }
}
