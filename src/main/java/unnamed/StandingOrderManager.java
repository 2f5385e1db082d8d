/*
 * Handles SEPA standing orders: sends create, update, fetch, cancel and schedule requests through
 * a repository. It also sorts stored orders into active, expired, pending and ended lists. Each
 * getter reads stored orders through fetchOrders and keeps new objects built from those that pass
 * date checks against currentDate. currentDate is fixed when the instance is built. The
 * useAccountFilter flag selects between two sets of commands for loading and cancelling. Request
 * bodies get defaultSubject when the parcelable's subject is null or empty.
 */
package unnamed;

import android.content.Context;

import com.talvenia.selravio.application.MyApplication;
import com.talvenia.selravio.controllers.AccountController;
import com.talvenia.selravio.data.entities.standingorders.SepaStandingOrderParcelable;
import com.talvenia.selravio.data.models.standingorders.CreateStandingOrderBody;
import com.talvenia.selravio.data.models.standingorders.ScheduleTransferBody;
import com.talvenia.selravio.data.models.standingorders.SepaStandingOrder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.strings.NativeBridge;

public class StandingOrderManager {
    /**
     * Static and shared by all instances; each constructor run replaces it with the localized
     * standing order title when an application context is available.
     */
    private static String defaultSubject = NativeBridge.lookupString(12922);
    private Repository<SepaStandingOrder> orderRepository;
    private AccountController accountController;
    private boolean useAccountFilter;
    /**
     * Set once in the constructor, so every later date check compares against construction time,
     * not the time of the call.
     */
    private Date currentDate;

    public StandingOrderManager() {
        this.useAccountFilter = false;
        this.currentDate = new Date();
        Context context = MyApplication.getAppContext();
        if (context != null) {
            defaultSubject = context.getString(R.string.standing_order_title);
        }

        this.initServices();
    }

    /**
     * An order has ended when its last run is today (per LocaleFormatter.isToday) or currentDate
     * is after it; an order with no last run never ends. Example: currentDate 10 June gives true
     * for a last run of 9 June and false for 11 June.
     */
    private boolean hasEnded(SepaStandingOrder order) {
        boolean ended;
        if (order.getUltimateRun() != null) {
            Date ultimateRun = DateFormatter.parseDate(order.getUltimateRun());
            if (!LocaleFormatter.isToday(ultimateRun) && !this.currentDate.after(ultimateRun)) {
                ended = false;
                return ended;
            }

            ended = true;
        } else {
            ended = false;
        }

        return ended;
    }

    private boolean hasStarted(SepaStandingOrder order) {
        boolean started;
        if (order.getFirstRun() != null) {
            Date firstRun = DateFormatter.parseDate(order.getFirstRun());
            // The comparison is strict, so a first run equal to currentDate counts as not started;
            // an order with no first run is never started.
            started = this.currentDate.after(firstRun);
        } else {
            started = false;
        }

        return started;
    }

    /**
     * True only when the first and last run strings are equal and the monthly rhythm is exactly
     * 12. In that case getRhythmMonthly must be non-null or intValue throws. Example: equal runs
     * with rhythm 1 give false.
     */
    private boolean isOneYearOrder(SepaStandingOrder order) {
        boolean oneYear = false;
        if (order.getFirstRun() != null && order.getUltimateRun() != null) {
            if (order.getFirstRun().equals(order.getUltimateRun())) {
                int rhythmMonthly = order.getRhythmMonthly().intValue();
                if (rhythmMonthly == 12) {
                    oneYear = true;
                }
            }
        }

        return oneYear;
    }

    private void initServices() {
        this.orderRepository = new LocalRepository<>();
        this.accountController = new AccountController();
    }

    /**
     * The missing subject is filled on the parcelable itself before its fields are copied into the
     * body.
     */
    public CreateStandingOrderBody toCreateBody(SepaStandingOrderParcelable parcelable) {
        this.ensureSubject(parcelable);
        return new CreateStandingOrderBody(parcelable.getRemoteName(), parcelable.getRemoteIban(),
                parcelable.getSubject(), parcelable.getAmount(), parcelable.getRhythmMonthly(),
                parcelable.getRuntimeDayOfMonth(), parcelable.getUltimateRun(), parcelable.getFirstRun());
    }

    public SepaStandingOrder findOrderById(String id) {
        // Returns the single stored order whose field under a looked-up key equals id.
        NamedValue filter = new NamedValue(new SepaStandingOrder(), NativeBridge.lookupString(12923), id);
        return this.orderRepository.queryOne(filter);
    }

    public FilterResultList<SepaStandingOrder> fetchOrders() {
        // All four filter getters start from this list.
        FlaggedWrappedObject filter = new FlaggedWrappedObject(new SepaStandingOrder(), NativeBridge.lookupString(12924), true);
        return (FilterResultList)this.orderRepository.queryList(filter);
    }

    /**
     * Keeps one-year orders that have not ended. Each result is a new SepaStandingOrder built from
     * the stored order, not the order passed in.
     */
    public List<SepaStandingOrder> filterActive(List<SepaStandingOrder> orders) {
        ArrayList result = new ArrayList();
        Iterator iterator = orders.iterator();

        while(true) {
            while(iterator.hasNext()) {
                SepaStandingOrder order = (SepaStandingOrder)iterator.next();
                boolean matches = this.isOneYearOrder(order);
                if (matches) {
                    matches = this.hasEnded(order);
                    if (!matches) {
                        SepaStandingOrder copy = new SepaStandingOrder(order);
                        result.add(copy);
                    }
                }
            }

            return result;
        }
    }

    /**
     * Arguments go in the order id, then body; building the body also fills an empty subject on
     * the parcelable.
     */
    public void updateOrder(SepaStandingOrderParcelable parcelable, ApiCallbacks.ResultCallback<SepaStandingOrder> callback, String orderType) {
        ArrayList args = new ArrayList();
        args.add(parcelable.getId());
        CreateStandingOrderBody body = this.toCreateBody(parcelable);
        args.add(body);
        HashMap params = new HashMap();
        params.put(NativeBridge.lookupString(12925), orderType);
        UpdateStandingOrderAction action = new UpdateStandingOrderAction();
        this.orderRepository.fetchWithTask(action, args, params, callback);
    }

    public void createOrder(CreateStandingOrderBody body, ApiCallbacks.ResultCallback<SepaStandingOrder> callback, String orderType) {
        ArrayList args = new ArrayList();
        args.add(body);
        HashMap params = new HashMap();
        params.put(NativeBridge.lookupString(12926), orderType);
        CreateStandingOrderCommand command = new CreateStandingOrderCommand();
        this.orderRepository.fetchWithTask(command, args, params, callback);
    }

    public void fetchOrder(ApiCallbacks.ResultCallback<SepaStandingOrder> callback, String orderId) {
        ArrayList args = new ArrayList();
        args.add(orderId);
        GetStandingOrderAction action = new GetStandingOrderAction();
        this.orderRepository.fetchWithTask(action, args, (Map)null, callback);
    }

    /**
     * When useAccountFilter is set, the reject command replaces delete; both receive the id and
     * the order type parameter.
     */
    public void cancelOrder(ApiCallbacks.ResultCallback<SepaStandingOrder> callback, String orderType, String orderId) {
        ArrayList args = new ArrayList();
        args.add(orderId);
        HashMap params = new HashMap();
        params.put(NativeBridge.lookupString(12927), orderType);
        if (this.useAccountFilter) {
            RejectTransferCartCommand command = new RejectTransferCartCommand();
            this.orderRepository.fetchWithTask(command, args, params, callback);
        } else {
            DeleteStandingOrderCommand command = new DeleteStandingOrderCommand();
            this.orderRepository.fetchWithTask(command, args, params, callback);
        }
    }

    /**
     * Stale means the last run is more than 90 whole days before currentDate. TimeUnit.convert
     * truncates, so 90 days and 23 hours counts as 90 and is not stale. A last run after
     * currentDate gives a negative count, so it is not stale.
     */
    public boolean isStaleOrder(SepaStandingOrder order) {
        boolean stale = false;
        if (order.getUltimateRun() != null) {
            Date ultimateRun = DateFormatter.parseDate(order.getUltimateRun());
            if (ultimateRun != null) {
                TimeUnit days = TimeUnit.DAYS;
                TimeUnit milliseconds = TimeUnit.MILLISECONDS;
                long now = this.currentDate.getTime();
                long end = ultimateRun.getTime();
                long elapsed = now - end;
                long elapsedDays = days.convert(elapsed, milliseconds);
                if (elapsedDays > 90L) {
                    stale = true;
                }
            }
        }

        return stale;
    }

    /**
     * Schedule bodies carry only the subject and the amount.
     */
    public ScheduleTransferBody toScheduleBody(SepaStandingOrderParcelable parcelable) {
        this.ensureSubject(parcelable);
        return new ScheduleTransferBody(parcelable.getSubject(), parcelable.getAmount());
    }

    /**
     * Keeps one-year orders that have ended but are not stale, that is, ended no more than 90
     * whole days ago. The expired flag is set on the new object, not on the order passed in.
     */
    public List<SepaStandingOrder> filterExpired(List<SepaStandingOrder> orders) {
        ArrayList result = new ArrayList();
        Iterator iterator = orders.iterator();

        while(true) {
            while(iterator.hasNext()) {
                SepaStandingOrder order = (SepaStandingOrder)iterator.next();
                boolean matches = this.isOneYearOrder(order);
                if (matches) {
                    matches = this.hasEnded(order);
                    if (matches) {
                        matches = this.isStaleOrder(order);
                        if (!matches) {
                            SepaStandingOrder copy = new SepaStandingOrder(order);
                            copy.setExpired(true);
                            result.add(copy);
                        }
                    }
                }
            }

            return result;
        }
    }

    /**
     * With useAccountFilter, the account token is the only argument and the transfer-cart action
     * runs; otherwise the standing order list action runs with no arguments.
     */
    public void loadOrders() {
        if (this.useAccountFilter) {
            ArrayList args = new ArrayList();
            args.add(this.accountController.getToken());
            GetTransferCartAction action = new GetTransferCartAction();
            this.orderRepository.fetchAll(action, args, (Map)null, SepaStandingOrder.class);
        } else {
            GetSepaStandingOrdersAction action = new GetSepaStandingOrdersAction();
            this.orderRepository.fetchAll(action, (List)null, (Map)null, SepaStandingOrder.class);
        }
    }

    /**
     * Arguments go in the order id, then schedule body; transferType is sent under a looked-up
     * key.
     */
    public void scheduleTransfer(SepaStandingOrderParcelable parcelable, ApiCallbacks.ResultCallback<SepaStandingOrder> callback, String transferType) {
        ArrayList args = new ArrayList();
        args.add(parcelable.getId());
        ScheduleTransferBody body = this.toScheduleBody(parcelable);
        args.add(body);
        HashMap params = new HashMap();
        params.put(NativeBridge.lookupString(12928), transferType);
        UpdateScheduledTransferAction action = new UpdateScheduledTransferAction();
        this.orderRepository.fetchWithTask(action, args, params, callback);
    }

    public List<SepaStandingOrder> getExpiredOrders() {
        FilterResultList<SepaStandingOrder> orders = this.fetchOrders();
        return this.filterExpired(orders);
    }

    /**
     * Keeps orders that are not one-year orders and have not ended. Each copy records whether its
     * first run is already before currentDate.
     */
    public List<SepaStandingOrder> filterPending(List<SepaStandingOrder> orders) {
        ArrayList result = new ArrayList();
        Iterator iterator = orders.iterator();

        while(true) {
            while(iterator.hasNext()) {
                SepaStandingOrder order = (SepaStandingOrder)iterator.next();
                boolean matches = this.isOneYearOrder(order);
                if (!matches) {
                    matches = this.hasEnded(order);
                    if (!matches) {
                        SepaStandingOrder copy = new SepaStandingOrder(order);
                        boolean started = this.hasStarted(order);
                        copy.setAlreadyExecuted(started);
                        result.add(copy);
                    }
                }
            }

            return result;
        }
    }

    /**
     * A null or empty subject is replaced with defaultSubject; a subject made only of whitespace
     * is kept.
     */
    public void ensureSubject(SepaStandingOrderParcelable parcelable) {
        String subject = parcelable.getSubject();
        if (subject != null) {
            subject = parcelable.getSubject();
            if (!subject.isEmpty()) {
                return;
            }
        }

        parcelable.setSubject(defaultSubject);
    }

    public List<SepaStandingOrder> getActiveOrders() {
        FilterResultList<SepaStandingOrder> orders = this.fetchOrders();
        return this.filterActive(orders);
    }

    /**
     * The mirror of filterExpired for orders that are not one-year orders: keeps those that ended
     * no more than 90 whole days ago and marks the copies expired.
     */
    public List<SepaStandingOrder> filterEnded(List<SepaStandingOrder> orders) {
        ArrayList result = new ArrayList();
        Iterator iterator = orders.iterator();

        while(true) {
            while(iterator.hasNext()) {
                SepaStandingOrder order = (SepaStandingOrder)iterator.next();
                boolean matches = this.isOneYearOrder(order);
                if (!matches) {
                    matches = this.hasEnded(order);
                    if (matches) {
                        matches = this.isStaleOrder(order);
                        if (!matches) {
                            SepaStandingOrder copy = new SepaStandingOrder(order);
                            copy.setExpired(true);
                            result.add(copy);
                        }
                    }
                }
            }

            return result;
        }
    }

    public List<SepaStandingOrder> getEndedOrders() {
        FilterResultList<SepaStandingOrder> orders = this.fetchOrders();
        return this.filterEnded(orders);
    }

    public List<SepaStandingOrder> getPendingOrders() {
        FilterResultList<SepaStandingOrder> orders = this.fetchOrders();
        return this.filterPending(orders);
    }
}
