/*
 * Handles the products tab's notification banner and its push commands. The binding constructor
 * creates a NotificationBannerController and at once binds its LOANS-screen banner into the
 * layout, and refresh rebinds it later. handlePushCommand asks a PendingSlipsProvider for pending
 * slips. Depending on the command, it then shows the products list when no slip is pending, or
 * opens the pending-slip screen through the cash coordinator when some are. Both outcomes reach
 * the ProductsNavigator from inside the provider's callback.
 */
package unnamed;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.NotificationBannerController;
import com.talvenia.selravio.controllers.services.pushnotifications.command.PushCommand;
import com.talvenia.selravio.data.models.slip.ResultSlipList;
import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.SelravioActivity;
import com.talvenia.selravio.views.products.coordinator.ProductCashCoordinator;
import com.talvenia.selravio.views.products.coordinator.ProductsCoordinator;

import app.strings.NativeBridge;

public class ProductTabController {

    /**
     * The binding constructor sets this to a new LoanProductManager, and the no-argument
     * constructor sets it to null.
     */
    private final LoanProductManager slipCache;
    private PendingSlipsProvider slipRepository;
    private HomeBannerBinding binding;
    private NotificationBannerController bannerController;


    /**
     * Leaves binding and bannerController unset, so refresh and bindBannerViewModel need an object
     * built with the binding constructor.
     */
    public ProductTabController() {
        slipCache = null;
        slipRepository = null;
    }

    /**
     * Instantiates a new product tab controller.
     */
    public ProductTabController(HomeBannerBinding binding) {
        slipCache = new LoanProductManager();
        // The provider is looked up in PluginFactory by a NativeBridge key and cast; the cast
        // throws if the registered object is of another type.
        slipRepository = (PendingSlipsProvider)PluginFactory
                .getInstance(NativeBridge.getString(16602));
        this.binding = binding;

        // Must come after binding is assigned, because it binds the banner at once.
        setupBanner();
    }

    /**
     * The banner controller is created before the first bind, which dereferences it.
     */
    private void setupBanner() {
        bannerController = new NotificationBannerController();

        refreshBanner();
    }

    private void refreshBanner() {
        bindBannerViewModel();
    }

    public void bindBannerViewModel() {
        // The root view's context must be a SelravioActivity or the cast throws.
        binding.banner.setViewModel(bannerController.getBanner((SelravioActivity)binding.getRoot().getContext(), NotificationBannerController.Screen.LOANS));
    }

    /**
     * Handles a push command.
     *
     * @param pushCommand    the push command.
     * @param productsNavigator the products navigator.
     */
    public void handlePushCommand(PushCommand pushCommand,
                                  ProductsNavigator productsNavigator) {
        // Looks the provider up on every call and hands off to the three-argument overload.
        handlePushCommand(pushCommand, productsNavigator,
                (PendingSlipsProvider)PluginFactory
                        .getInstance(
                                NativeBridge.getString(
                                        16603)));
    }

    /**
     * Handles a push command.
     *
     * @param pushCommand    the push command.
     * @param productsNavigator the products navigator.
     */
    public void handlePushCommand(PushCommand pushCommand,
                                  final ProductsNavigator productsNavigator,
                                  final PendingSlipsProvider pendingSlipsProvider) {


        // Stays null for commands other than the two slip commands and is passed to
        // retrievePendingSlips as it is.
        ApiCallbacks.ResultCallback<ResultSlipList> callback = null;
        switch (pushCommand) {
            case SLIP_OUT_EXPIRED:
                // check if the user has a pending slip withdrawal before showing the list
                callback = new ApiCallbacks.ResultCallback<ResultSlipList>() {
                    @Override
                    public void onRetrievedObject(ResultSlipList list) {
                        // No data or an empty list means no pending withdrawal, so the products
                        // list is shown; with one or more slips nothing happens.
                        if (list == null || list.getData().size() == 0) {
                            ProductsCoordinator coordinator = (ProductsCoordinator)ProductsCoordinator.getInstance(
                                    NativeBridge.getString(
                                            15971));


                            productsNavigator.showProducts(coordinator);
                        }
                    }

                    @Override
                    public void onError(SelravioException exception) {
                        /* errors are not handled */
                    }
                };
                break;
            case SLIP_OUT_EXPIRES_SOON:
                callback = new ApiCallbacks.ResultCallback<ResultSlipList>() {
                    @Override
                    public void onRetrievedObject(ResultSlipList list) {
                        // This is the reverse of the expired case: only with at least one slip
                        // does it open the pending-slip screen.
                        if (list != null && list.getData().size() > 0) {
                            // redirect to pending withdrawal screen
                            ProductsCoordinator coordinator = (ProductsCoordinator)ProductsCoordinator.getInstance(
                                    NativeBridge.getString(
                                            15943));
                            // The coordinator for this key is used as a ProductCashCoordinator;
                            // the cast throws if it is another kind.
                            ProductCashCoordinator productCashCoordinator = (ProductCashCoordinator)coordinator;
                            productCashCoordinator
                                    .pendingSlip(pendingSlipsProvider.getPendingSlip(), new PendingSlipCallback() {
                                        @Override
                                        public void onResult(Object object) {
                                            if (object instanceof ActionNavigation) {
                                                productsNavigator.navigateTo((ActionNavigation)object);
                                            }
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError(SelravioException exception) {
                        /* errors are not handled */
                    }
                };
                break;
            default:

        }

        // The request runs for every command, and the callback chosen above decides what happens
        // with its result.
        pendingSlipsProvider.retrievePendingSlips(callback);
    }

    public void refresh() {
        // Rebinds the banner view model, so the banner content is read from the controller again.
        refreshBanner();
    }
}
