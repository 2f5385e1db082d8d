/*
 * Navigation output for the products screen: an implementer either acts on a navigation action or
 * shows products through a given coordinator.
 */
package unnamed;

import com.talvenia.selravio.navigation.ActionNavigation;
import com.talvenia.selravio.views.products.coordinator.ProductsCoordinator;

public interface ProductsNavigator extends ViewModelOutput{
    void navigateTo(ActionNavigation actionNavigation);
    void showProducts(ProductsCoordinator coordinator);
}
