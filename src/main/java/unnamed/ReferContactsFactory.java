/*
 * Search fragment whose content is a ReferContactsPresenter over the given activity and views;
 * create returns a new fragment on each call.
 */
package unnamed;

import com.talvenia.selravio.views.SelravioActivity;

public class ReferContactsFactory extends BaseSearchFragment {

    public static ReferContactsFactory create() {
        return new ReferContactsFactory();
    }

    @Override
    protected void populateContent(SelravioActivity activity, ListLoadingBinding views) {
        this.presenter = new ReferContactsPresenter(activity, views);
    }
}
