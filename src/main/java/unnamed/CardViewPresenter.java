package unnamed;

import android.view.View;

/**
 * Puts the children of a CardViewLayout into the card's content layout. No file of the first commit
 * holds it; written from CardViewLayout, which hands it each child added to it.
 */
public class CardViewPresenter {

    private final CardViewLayoutBinding binding;

    public CardViewPresenter(CardViewLayoutBinding binding) {
        this.binding = binding;
    }

    public void addChildView(View child) {
        // Children go into contentLayout rather than into the CardViewLayout itself.
        binding.contentLayout.addView(child);
    }
}
