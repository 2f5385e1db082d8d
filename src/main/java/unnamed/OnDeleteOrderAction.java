/*
 * Deferred delete bound to one order and its adapter position: the confirm dialog calls execute,
 * which calls the adapter's onDeleteOrder. outer.super() is needed because PendingAction is an
 * inner, non-static class of the adapter.
 */
package unnamed;

import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;

class OnDeleteOrderAction extends SectionedStandingOrderAdapter.PendingAction {

  final SectionedStandingOrderAdapter outer;
  final SepaStandingOrder order;
  final int position;

  OnDeleteOrderAction(SectionedStandingOrderAdapter outer, int position, SepaStandingOrder order) {
    outer.super();
    this.outer = outer;
    this.order = order;
    this.position = position;
  }

  @Override public void execute() {
    outer.onDeleteOrder(position, order);
  }
}
