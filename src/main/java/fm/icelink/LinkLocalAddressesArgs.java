package fm.icelink;

import fm.ArrayListExtensions;
import fm.Global;

import java.util.ArrayList;

/**
 * Provides data for the <see cref="fm.Link.getLocalAddresses"/> event.
 * 
 */
public class LinkLocalAddressesArgs extends BaseLinkArgs {

	/* /// @cond internal */
	private LinkLocalAddressesArgs() {
		// Makes sure the list is never null, even before any addresses are set.
		_localAddresses = new ArrayList<String>();
	}
	/* /// @endcond */

	/**
	 * Initializes a new instance of the <see cref="T:FM.LinkLocalAddressesArgs"/> class.
	 * 
	 * @param localAddresses
	 *            Local address array.
	 */
	public LinkLocalAddressesArgs(final String[] localAddresses) {
		this();
		setLocalAddresses(localAddresses);
	}

	/**
	 * Finds the index of the local address provided.
	 *
	 * @param address Local address.
	 * @return Index of the local address.
	 */
	public int findLocalAddressIndex(final String address) {
		// Returns the first matching index, or -1 when none matches.
		for (int i = 0; i < ArrayListExtensions.getCount(_localAddresses); i++) {
			if (Global.equals(ArrayListExtensions.getItem(_localAddresses).get(i),
					address)) {
				return i;
			}
		}
		
		return -1;
	}
	
	private ArrayList<String> _localAddresses;

	/**
	 * Gets or sets the local addresses.
	 *
	 * @return the local addresses
	 */
	public String[] getLocalAddresses() {
		// Returns a new array, so changes to it do not affect the stored list.
		return _localAddresses.toArray(new String[0]);
	}
	
	/**
	 * Removes the local address.
	 *
	 * @param index Index of the local address to remove.
	 * @return Whether the index was valid and the address removed.
	 */
	public boolean removeLocalAddress(final int index) {
		if (index >= 0 && index < ArrayListExtensions.getCount(_localAddresses))
		{
			// Later addresses shift down one index.
			ArrayListExtensions.removeAt(_localAddresses, index);
			return true;
		}
		return false;
	}

	/**
	 * Sets the local addresses.
	 *
	 * @param value the new local addresses
	 */
	/* /// @cond internal */
	public void setLocalAddresses(final String[] value) {

		// The new list replaces the old one only after it is filled, so a failure while adding
		// leaves the old addresses unchanged.
		final ArrayList<String> newLocalAddresses = new ArrayList<String>();
		ArrayListExtensions.addRange(newLocalAddresses, value);
		_localAddresses = newLocalAddresses;
	}
	/* /// @endcond */
	
	/**
	 * Swaps the local addresses at these indices.
	 *
	 * @param firstIndex Index of first address.
	 * @param secondIndex Index of second address.
	 * @return Whether the indices were valid and successfully swapped.
	 */
	public boolean swapLocalAddresses(final int firstIndex, final int secondIndex) {
		// Equal indices are valid and leave the list unchanged, but the call still returns true.
		if (firstIndex >= 0 && firstIndex < ArrayListExtensions.getCount(_localAddresses) && secondIndex >= 0 && secondIndex < ArrayListExtensions.getCount(_localAddresses))	{
			final String oldLocalAddressValue = ArrayListExtensions.getItem(_localAddresses).get(firstIndex);
			ArrayListExtensions.getItem(_localAddresses).set(firstIndex, ArrayListExtensions.getItem(_localAddresses).get(secondIndex));
			ArrayListExtensions.getItem(_localAddresses).set(secondIndex, oldLocalAddressValue);
			return true;
		}	
		return false;
	}
}
