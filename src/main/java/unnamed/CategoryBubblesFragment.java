/*
 * Shows a list of categories as bubbles, choosing a layout with exactly one bubble per category
 * for one to eight entries. newInstance stores the list in the argument bundle, and onCreate reads
 * it back. onCreateView inflates the matching layout and collects its bubble views in order. It
 * then hands them with the categories to CategoryBubbleLayout, which scales and places them at
 * once. The presenter reference is released in onDestroy.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.entities.transaction.TransactionCategory;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.statistics.Bubble;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

public class CategoryBubblesFragment extends BaseFragment {

    private List<TransactionCategory> categories;

    private CategoryBubbleLayout bubbleLayout;

    /**
     * The cast succeeds only when the list passed in is an ArrayList at runtime; any other List
     * type throws ClassCastException.
     */
    public static CategoryBubblesFragment newInstance(List<TransactionCategory> categoryList) {
        CategoryBubblesFragment fragment = new CategoryBubblesFragment();

        Bundle args = new Bundle();
        // The key comes from the lookup table at index 19. onCreate reads with the key at index
        // 20, and the two must be the same string for the list to come back.
        args.putParcelableArrayList(NativeBridge.lookupString(19), (ArrayList<? extends Parcelable>) categoryList);
        fragment.setArguments(args);

        return fragment;
    }

    public CategoryBubblesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments categories stays null, and the call to size() in onCreateView then
        // throws.
        if (bundle != null) {
            categories = bundle.getParcelableArrayList(NativeBridge.lookupString(20));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View containerView = null;
        List<Bubble> bubbles = new ArrayList<>();
        // Bubbles are added in layout order because CategoryBubbleLayout pairs bubble i with
        // category i.
        switch(categories.size()) {
            case 1:
                SingleBubbleBinding bindings1 = DataBindingUtil.inflate(inflater, R.layout.pfm_1bubble, container, false);
                bubbles.add(bindings1.bubble);
                containerView = bindings1.getRoot();
                break;
            case 2:
                TwoBubbleBinding bindings2 = DataBindingUtil.inflate(inflater, R.layout.pfm_2bubble, container, false);
                bubbles.add(bindings2.bubbleFirst);
                bubbles.add(bindings2.bubbleSecond);
                containerView = bindings2.getRoot();
                break;
            case 3:
                ThreeBubbleBinding bindings3 = DataBindingUtil.inflate(inflater, R.layout.pfm_3bubble, container, false);
                bubbles.add(bindings3.bubbleFirst);
                bubbles.add(bindings3.bubbleSecond);
                bubbles.add(bindings3.bubbleThird);
                containerView = bindings3.getRoot();
                break;
            case 4:
                FourBubbleBinding bindings4 = DataBindingUtil.inflate(inflater, R.layout.pfm_4bubble, container, false);
                bubbles.add(bindings4.bubbleFirst);
                bubbles.add(bindings4.bubbleSecond);
                bubbles.add(bindings4.bubbleThird);
                bubbles.add(bindings4.bubbleFourth);
                containerView = bindings4.getRoot();
                break;
            case 5:
                FiveBubbleBinding bindings5 = DataBindingUtil.inflate(inflater, R.layout.pfm_5bubble, container, false);
                bubbles.add(bindings5.bubbleFirst);
                bubbles.add(bindings5.bubbleSecond);
                bubbles.add(bindings5.bubbleThird);
                bubbles.add(bindings5.bubbleFourth);
                bubbles.add(bindings5.bubbleFifth);
                containerView = bindings5.getRoot();
                break;
            case 6:
                SixBubbleBinding bindings6 = DataBindingUtil.inflate(inflater, R.layout.pfm_6bubble, container, false);
                bubbles.add(bindings6.bubbleFirst);
                bubbles.add(bindings6.bubbleSecond);
                bubbles.add(bindings6.bubbleThird);
                bubbles.add(bindings6.bubbleFourth);
                bubbles.add(bindings6.bubbleFifth);
                bubbles.add(bindings6.bubbleSixth);
                containerView = bindings6.getRoot();
                break;
            case 7:
                SevenBubbleBinding bindings7 = DataBindingUtil.inflate(inflater, R.layout.pfm_7bubble, container, false);
                bubbles.add(bindings7.bubbleFirst);
                bubbles.add(bindings7.bubbleSecond);
                bubbles.add(bindings7.bubbleThird);
                bubbles.add(bindings7.bubbleFourth);
                bubbles.add(bindings7.bubbleFifth);
                bubbles.add(bindings7.bubbleSixth);
                bubbles.add(bindings7.bubbleSeventh);
                containerView = bindings7.getRoot();
                break;
            case 8:
                StatisticsBinding bindings = DataBindingUtil.inflate(inflater, R.layout.pfm_8bubble, container, false);
                bubbles.add(bindings.statBubble1);
                bubbles.add(bindings.statBubble2);
                bubbles.add(bindings.statBubble3);
                bubbles.add(bindings.statBubble4);
                bubbles.add(bindings.statBubble5);
                bubbles.add(bindings.statBubble6);
                bubbles.add(bindings.statBubble7);
                bubbles.add(bindings.statBubble8);
                containerView = bindings.getRoot();
                break;
            // For zero or more than eight categories nothing is inflated. The bubble list stays
            // empty, the returned view is null, and CategoryBubbleLayout receives both as they
            // are.
            default:
                break;
        }
        // The hosting activity must be of the cast type. The view is not yet attached here, so the
        // margin listeners fire only after it is laid out.
        bubbleLayout = new CategoryBubbleLayout((SelravioActivity) getActivity(), bubbles, categories);

        return containerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter, which holds the bubble views and the activity.
        bubbleLayout = null;
    }

}
