/*
 * Base for the secure-code fragments, holding the navigator they report to; getNavigator returns
 * null until setNavigator is called.
 */
package unnamed;

public abstract class SecureCodeBaseFragment extends BaseFragment
{
    private SecureCodeNavigator navigator;

    public void setNavigator(SecureCodeNavigator navigator)
    {
        this.navigator = navigator;
    }

    public SecureCodeNavigator getNavigator()
    {
        return navigator;
    }
}
