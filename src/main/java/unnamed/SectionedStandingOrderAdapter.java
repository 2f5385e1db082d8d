/*
 * Flattens up to two standing order sections into one RecyclerView position space, where a
 * non-empty first section takes one header position plus its rows and the second section follows.
 * countItems, getViewTypeFor and toItemIndex together map a flat position to a section and a row
 * index; onBindViewHolder and getSectionPosition both rely on this mapping. Clicks go through
 * handleOrderAction, which shows an info dialog for expired or due orders and otherwise a confirm
 * dialog whose delete button runs a PendingAction. Dialogs closed without the action call
 * notifyItemChanged on the position so the row is redrawn.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvenia.selravio.data.models.DataSectioned;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.strings.NativeBridge;

public abstract class SectionedStandingOrderAdapter extends SectionedAdapter<DataSectioned<SepaStandingOrder>, TextHeaderHolder, StandingOrderHolder<SepaStandingOrder>, RecyclerView.ViewHolder> {

  protected final Context context;
  protected List<DataSectioned<SepaStandingOrder>> sections;
  private final LayoutInflater inflater;

  public SectionedStandingOrderAdapter(Context context, List<DataSectioned<SepaStandingOrder>> items) {
    this.context = context;
    this.sections = items;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * A next-run date the pattern can't parse counts as not due, so that order still gets the
   * confirm dialog.
   */
  private boolean isOrderDue(SepaStandingOrder order) {
    boolean isDue = false;
    try {
      SimpleDateFormat formatter = new SimpleDateFormat(NativeBridge.lookupString(17161));
      Date date = formatter.parse(order.getNextRun());
      isDue = LocaleFormatter.isToday(date);
    } catch (ParseException e) {
    }
    return isDue;
  }

  @Override
  public int getSectionCount() {
    return sections.size();
  }

  @Override
  public int getSectionItemCount(int section) {
    // Gives 0 when there are no sections; otherwise section has to be a valid index.
    return getSectionCount() > 0 ? sections.get(section).getAllDataInSection().size() : 0;
  }

  /**
   * Positions below the first section's flat count belong to section 0 and the rest to section 1;
   * e.g. with count 4 (header plus 3 rows), position 4 maps to section 1.
   */
  public int getViewTypeFor(int position, int count) {
    int section = 0;
    if (position >= count) {
      section = 1;
    }
    return section;
  }

  @Override
  public int getItemViewTypeFor(int section, int position, int count) {
    // Every position in section 1 gets view type 0, so the header type -2 can only come from the
    // base rule for section 0.
    return section == 1 ? 0 : super.getItemViewTypeFor(section, position, count);
  }

  public int countItems(List<DataSectioned<SepaStandingOrder>> list) {
    // First section's rows plus one for its header, or 0 when it has no rows; e.g. 3 rows give 4.
    // Reads index 0, so at least one section must exist.
    int count = list.get(0).getAllDataInSection().size();
    return count > 0 ? count + 1 : count;
  }

  protected abstract StandingOrderHolder<SepaStandingOrder> createItemViewHolder(LayoutInflater inflater, ViewGroup parent);

  /**
   * An actionTitle of -1 adds no action button, so action may be null then; cancel and the later
   * button both dismiss and redraw the row without running anything.
   */
  protected void showConfirmDialog(final int position, int title, int content, int actionTitle, final PendingAction action) {
    final CustomAlertDialog dialog = new CustomAlertDialog(context, true, new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        notifyItemChanged(position);
      }
    });

    dialog.setTitleResId(title);
    dialog.setMessageResId(content);

    if (actionTitle != -1) {
      dialog.setSecondButton(actionTitle, new View.OnClickListener() {
        @Override public void onClick(View v) {
          dialog.dismiss();
          action.execute();
        }
      });
    }

    dialog.setFirstButton(R.string.security_dialog_later, new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        notifyItemChanged(position);
      }
    });

    dialog.show();
  }

  public abstract class PendingAction {
    public abstract void execute();
  }

  protected abstract void onDeleteOrder(int position, SepaStandingOrder order);

  protected void handleOrderAction(SepaStandingOrder order, int position,
                                   int confirmTitle, int confirmContent,
                                   int errorTitle, int errorTitleContent) {
    if (order != null) {
      // Expired or due-today orders get an info dialog with only the later button, so no delete
      // can start.
      if (order.isExpired() || isOrderDue(order)) {
        showSimpleDialog(position, errorTitle, errorTitleContent);
      } else {
        showConfirmDialog(position, confirmTitle, confirmContent, R.string.delete, new OnDeleteOrderAction(this, position, order));
      }
    }
  }

  /**
   * Position 0 and position equal to itemCount give 0; e.g. with itemCount 4, position 2 gives row
   * 1 of section 0, and position 6 gives 6 - (4 + 1) = 1 in section 1.
   */
  public int toItemIndex(int position, int sectionPosition, int itemCount) {
    int index;
    if (position < 1 || position == itemCount) {
      index = 0;
    } else {
      index = sectionPosition == 0 ? position - 1 : position - (itemCount + 1);
    }
    return index;
  }

  /**
   * Returns the order found at flat position pos, by way of the section and row the mapping
   * methods work out.
   */
  public SepaStandingOrder getSectionPosition(int pos) {
    int itemCount = countItems(sections);
    int sectionPosition = getViewTypeFor(pos, itemCount);
    int position = toItemIndex(pos, sectionPosition, itemCount);

    return sections.get(sectionPosition).getAllDataInSection().get(position);
  }

  /**
   * Only the understood button redraws the row; cancelling just dismisses.
   */
  protected void showErrorDialog(int errorString, final int position) {
    final CustomAlertDialog dialog = new CustomAlertDialog(context, true, new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
      }
    });

    dialog.setTitleResId(R.string.alert);
    dialog.setMessageResId(errorString);
    dialog.setSecondButton(R.string.dialog_button_understood, new View.OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        notifyItemChanged(position);
      }
    });

    dialog.show();
  }

  protected void showSimpleDialog(int position, int confirmTitle, int confirmContent) {
    showConfirmDialog(position, confirmTitle, confirmContent, -1, null);
  }

  @Override
  public void setItems(List<DataSectioned<SepaStandingOrder>> items) {
    // Swaps the list reference only; the caller must notify afterwards, as
    // BaseStandingOrderView.refreshAll does.
    this.sections = items;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    int itemCount = countItems(sections);
    int sectionPosition = getViewTypeFor(position, itemCount);

    if (holder instanceof StandingOrderHolder) {
      int pos = toItemIndex(position, sectionPosition, itemCount);
      // An index outside the section's rows skips binding, leaving whatever the holder showed
      // before.
      if (pos > -1 && pos < sections.get(sectionPosition).getAllDataInSection().size()) {
        ((StandingOrderHolder) holder).bind(sections.get(sectionPosition).getAllDataInSection().get(pos));
      }
    } else {
      ((TextHeaderHolder) holder).setLabel(sections.get(sectionPosition).getHeaderTitle());
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;

    switch (viewType) {
      // Type -2 is the header; every other type gets an item holder from the subclass.
      case -2:
        holder = TextHeaderHolder.create(inflater, parent);
        break;
      default:
        holder = createItemViewHolder(inflater, parent);
    }

    return holder;
  }
}
