/*
 * Base for transaction statistics panels. The constructor inflates a subclass layout into the
 * given container, picks the action button and sets static labels. setData later fills values from
 * a filtered transaction result.
 */
package com.talvenia.selravio.views.transaction.details.statistics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.talvenia.selravio.data.models.transaction.statistics.ResultTransactionsFiltered;

public abstract class StatisticsView extends RelativeLayout {

    protected final ViewGroup container;
    protected Button actionButton;

    public StatisticsView(Context context, ViewGroup container) {
        super(context);
        this.container = container;
        // The hooks run before any subclass constructor body, so they may use only the container
        // and context, not subclass fields set in those constructors.
        setUpView();
    }

    /**
     * Order matters: the binding must exist before setActionButton and bindLabels read it.
     */
    private void setUpView() {
        inflateBinding();
        setActionButton();

        bindLabels();
    }

    protected abstract void inflateBinding();

    protected abstract void bindLabels();

    public void hideActionButton() {

        actionButton.setVisibility(GONE);
    }

    public abstract void setActionButton();

    public abstract void setActionListener(View.OnClickListener listener);

    public abstract void setData(ResultTransactionsFiltered data);
}
