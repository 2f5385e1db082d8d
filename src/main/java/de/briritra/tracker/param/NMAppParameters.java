/*
 * Keeps tracking parameters in one sorted map from string key to value, where most keys hold a
 * list. The add methods append to that list, the set methods replace it with a one-element list or
 * a copied list, and the get and remove methods read or drop the entry. Values stored through
 * addValue, setValue, setValues, setAllValues and merge go through copyObject, which copies nested
 * Lists and Maps; other objects are kept by reference. Some entries (click flag, form, target,
 * error, measurement) are stored as bare values through setSingleValue, and their getters cast
 * them directly. Keys come from NativeBridge.getString with numeric ids or from
 * NMAppTaxonomy.getKey.
 */
package de.briritra.tracker.param;

import de.briritra.tracker.measurement.RootMeasurement;
import de.briritra.tracker.util.NMJsonUtils;
import de.briritra.tracker.util.NMLogTag;
import de.briritra.tracker.util.NMLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.strings.NativeBridge;

/**
 *
 * This class is used to keep track of target provider specific parameters.
 */
public class NMAppParameters {

	/**
	 * Character budget for the stack trace in setError. Once the built text is longer than 1024, a
	 * marker is appended and the remaining lines are dropped. The stored trace can therefore
	 * exceed this by up to one line plus the marker.
	 */
	private static final int NMAPP_MAX_STACKTRACE = 1*1024;

	// Interne, map-basierte Repräsentation der Parameter.
	protected final Map<String, Object> mParameters =
			new TreeMap<String, Object>();

	public NMAppParameters() {
		super();
	}

	/**
	 *
	 * @param params Parameter, deren Inhalte kopiert werden sollen.
	 */
	public NMAppParameters(NMAppParameters params) {
		super();
		// merge copies each entry through copyObject, so the new instance shares no lists or maps
		// with params; params must not be null.
		merge(params);
	}

	/**
	 * Builds one view element record. Index 0 holds elementId, which getViewElementStates(String)
	 * and removeViewElementStates(String) match on; index 1 holds the state value; the extra
	 * parameters follow in order. Example: ("btn", null, 5, "x") gives ["btn", string 4610, 5,
	 * "x"].
	 */
	private List<Object> createViewElementState(String elementId, NMAppViewElementState state,
			Object[] techParams) {

		// The capacity 2 + length covers the id, the state and each extra. techParams must not be
		// null, which it would be if a caller passed an explicit null array to the varargs
		// methods.
		List<Object> tech = new ArrayList<Object>(2 + techParams.length);
		tech.add(elementId);
		if (state != null) {
			tech.add(state.value());
		} else {
			// Without a state, the string from getString(4610) fills slot 1, so the extras keep
			// their positions.
			tech.add(NativeBridge.getString(4610));
		}
		for (Object p : techParams) {
			tech.add(p);
		}
		return tech;
	}

	public void addArticleBasket(String articleId, String articleName, float price, float quantity,
			float total, NMAppBasketAction action, List<String> categories,
			List<String> subCategories, List<String> labels, String field1, String field2,
			String field3) {
		// Each call appends one more article map under this key; setArticleBasket keeps only the
		// latest one.
		addValue(NativeBridge.getString(4611), createArticleMap(articleId, articleName, price, quantity, total,
				action, categories, subCategories, labels, field1, field2, field3));
	}

	public void addArticleBuy(String articleId, String articleName, float price, float quantity,
			float total, List<String> categories, List<String> subCategories, List<String> labels,
			String field1, String field2, String field3) {

		// Buys pass no basket action, so their map has no action entry at all.
		addValue(NativeBridge.getString(4612), createArticleMap(articleId, articleName, price, quantity, total,
				null, categories, subCategories, labels, field1, field2, field3));
	}

	public void addArticleView(String articleId, String articleName, float price, float quantity,
			List<String> categories, List<String> subCategories, List<String> labels, String field1,
			String field2, String field3) {

		// Views pass a null total, so the map holds the total key with a null value, while buys
		// and baskets box their float.
		addValue(NativeBridge.getString(4613), createArticleMap(articleId, articleName, price, quantity, null,
				null, categories, subCategories, labels, field1, field2, field3));
	}

	public void addButtonClick(String buttonId) {
		addValue(NativeBridge.getString(4614), buttonId);
	}

	public void addButtonView(String buttonId) {
		addValue(NativeBridge.getString(4615), buttonId);
	}

	public void addCustom01(String key) {
		addValue(NativeBridge.getString(4616), key);
	}

	public void addCustom02(String key) {
		addValue(NativeBridge.getString(4617), key);
	}

	public void addCustom03(String key) {
		addValue(NativeBridge.getString(4618), key);
	}

	public void addCustom04(String key) {
		addValue(NativeBridge.getString(4619), key);
	}

	public void addCustom05(String key) {
		addValue(NativeBridge.getString(4620), key);
	}

	public void addEntryField(String fieldName, String fieldValue) {
		// The name/value pair is appended as one TreeMap, so repeated calls build a list of such
		// maps.
		Map<String, String> params = new TreeMap<String, String>();
		params.put(NativeBridge.getString(4621), fieldName);
		params.put(NativeBridge.getString(4622), fieldValue);
		addValue(NativeBridge.getString(4623), params);
	}

	public void addParamAdClick(String key) {
		addValue(NativeBridge.getString(4624), key);
	}

	public void addParamAdView(String key) {
		addValue(NativeBridge.getString(4625), key);
	}

	/**
	 * @deprecated Nutzen Sie {@link #addProcess(String, String, String, int, boolean)}.
	 */
	@Deprecated
	public void addProcess(NMAppProcess key, String name, String lastValue, int level,
			boolean success) {
		addValue(NativeBridge.getString(4626), createProcessMap(key, name, lastValue, level, success));
	}

	public void addProcess(String name, String value, String lastValue, int level,
			boolean success) {
		addValue(NativeBridge.getString(4627), createProcessMap(name, value, lastValue, level, success));
	}

	public void addTaxonomy(NMAppTaxonomy index, List<String> views) {
		// The views list is appended as a single element, so a taxonomy key accumulates a list of
		// lists, the shape that getTaxonomies casts to.
		addValue(index.getKey(), views);
	}

	/**
	 * Appends to the list stored under key and creates a one-slot list on first use. An existing
	 * value must be a List; a bare value stored by setSingleValue under the same key makes the
	 * cast throw ClassCastException. Example: addValue("k","a") then addValue("k","b") leaves
	 * ["a","b"].
	 */
	public void addValue(String key, Object value) {

		List<Object> values = (List<Object>) mParameters.get(key);
		if (values == null) {
			values = new ArrayList<Object>(1);
			mParameters.put(key, values);
		}
		
		// The value is copied first, so later changes the caller makes to a list or map do not
		// reach the stored state.
		values.add(copyObject(value));
	}

	public void addViewElementState(String elementId, NMAppViewElementState state,
			Object... elementStates) {

		addValue(NativeBridge.getString(4628), createViewElementState(elementId, state, elementStates));
	}

	/**
	 * Returns a new ArrayList with each element passed through copyObject, so lists and maps are
	 * copied at every depth; list must not be null.
	 */
	protected List<Object> copyList(List<? extends Object> list) {

		/*
		 * Inhalte kopieren.
		 */
		List<Object> newList = new ArrayList<Object>(list.size());
		for (Object value : list) {
			newList.add(copyObject(value));
		}
		return newList;
	}

	/**
	 * Copies into a new TreeMap, so the copy is sorted by key whatever the source order. Each
	 * value is copied recursively. A source map with a null key makes the TreeMap put throw
	 * NullPointerException.
	 */
	protected Map<String, Object> copyMap(Map<String, Object> map) {

		Map<String, Object> newMap = new TreeMap<String, Object>();
		Iterator<Map.Entry<String,Object>> entryIter = map.entrySet().iterator();
		while (entryIter.hasNext()) {
			Map.Entry<String,Object> entry = entryIter.next();
			newMap.put(entry.getKey(), copyObject(entry.getValue()));
		}
		return newMap;
	}

	/**
	 * Only List and Map instances are replaced, by an ArrayList or a TreeMap copy. Strings,
	 * numbers, arrays and all other objects are returned as the same reference.
	 */
	protected Object copyObject(Object value) {

		if (value instanceof List) {
			value = copyList((List<Object>) value);
		} else if (value instanceof Map) {
			value = copyMap((Map<String, Object>) value);
		}

		return value;
	}

	/**
	 * Nullable arguments such as categories or field1 are still put, so their keys exist with null
	 * values. The lists are stored by reference here and only get copied when addValue or setValue
	 * passes the whole map through copyObject.
	 */
	protected Map<String, Object> createArticleMap(String articleId, String articleName, float price,
			float quantity, Float total, NMAppBasketAction action, List<String> categories,
			List<String> subCategories, List<String> labels, String field1, String field2,
			String field3) {

		Map<String, Object> params = new TreeMap<String, Object>();
		params.put(NativeBridge.getString(4629), articleId);
		params.put(NativeBridge.getString(4630), articleName);
		params.put(NativeBridge.getString(4631), price);
		params.put(NativeBridge.getString(4632), quantity);
		params.put(NativeBridge.getString(4633), categories);
		params.put(NativeBridge.getString(4634), subCategories);
		params.put(NativeBridge.getString(4635), labels);
		params.put(NativeBridge.getString(4636), field1);
		params.put(NativeBridge.getString(4637), field2);
		params.put(NativeBridge.getString(4638), field3);
		// The action entry is written only when an action is given, so buys and views have no such
		// key rather than a null one.
		if (action != null) {
			params.put(NativeBridge.getString(4639), action.getParamValue());
		}
		params.put(NativeBridge.getString(4640), total);
		return params;
	}

	/**
	 * @deprecated Nutzen Sie {@link #createProcessMap(String, String, String, int, boolean)}.
	 */
	@Deprecated
	protected Map<String, Object> createProcessMap(NMAppProcess key, String name,
			String lastValue, int level, boolean success) {

		// Stores key.getKey() rather than the NMAppProcess object, so the record holds only
		// strings, a boxed Integer and a boxed Boolean. key must not be null.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put(NativeBridge.getString(4641), key.getKey());
		map.put(NativeBridge.getString(4642), name);
		map.put(NativeBridge.getString(4643), lastValue);
		map.put(NativeBridge.getString(4644), level);
		map.put(NativeBridge.getString(4645), success);
		return map;
	}

	protected Map<String, Object> createProcessMap(String key, String name, String lastValue,
			int level, boolean success) {

		Map<String, Object> map = new TreeMap<String, Object>();
		map.put(NativeBridge.getString(4646), key);
		map.put(NativeBridge.getString(4647), name);
		map.put(NativeBridge.getString(4648), lastValue);
		map.put(NativeBridge.getString(4649), level);
		map.put(NativeBridge.getString(4650), success);
		return map;
	}

	public List<String> getAdClicks() {
		// Getters like this one return the live list stored in the map, not a copy, so changing
		// the returned list changes the parameters. They return null when nothing is stored under
		// the key.
		return (List<String>) getValues(NativeBridge.getString(4651));
	}

	public List<String> getAdViews() {
		return (List<String>) getValues(NativeBridge.getString(4652));
	}

	public List<Map<String, Object>> getArticleBaskets() {
		return (List<Map<String,Object>>) getValues(NativeBridge.getString(4653));
	}

	public List<Map<String, Object>> getArticleBuys() {
		return (List<Map<String,Object>>) getValues(NativeBridge.getString(4654));
	}

	public List<Map<String, Object>> getArticleViews() {
		return (List<Map<String,Object>>) getValues(NativeBridge.getString(4655));
	}

	public List<String> getButtonClicks() {
		return (List<String>) getValues(NativeBridge.getString(4656));
	}

	public List<String> getButtonViews() {
		return (List<String>) getValues(NativeBridge.getString(4657));
	}

	public List<String> getCustom01() {
		return (List<String>) getValues(NativeBridge.getString(4658));
	}

	public List<String> getCustom02() {
		return (List<String>) getValues(NativeBridge.getString(4659));
	}

	public List<String> getCustom03() {
		return (List<String>) getValues(NativeBridge.getString(4660));
	}

	public List<String> getCustom04() {
		return (List<String>) getValues(NativeBridge.getString(4661));
	}

	public List<String> getCustom05() {
		return (List<String>) getValues(NativeBridge.getString(4662));
	}

	public List<Map<String, String>> getEntryFields() {
		return (List<Map<String,String>>) getValues(NativeBridge.getString(4663));
	}

	public Map<String, Object> getError() {
		// setError stores the error as a bare map, not wrapped in a list, which is why this reads
		// it with getSingleValue rather than getValues.
		return (Map<String, Object>) getSingleValue(NativeBridge.getString(4664));
	}

	public String getForm() {
		// setForm stores the form as a bare string, so this casts directly instead of reading a
		// list.
		return (String) mParameters.get(NativeBridge.getString(4665));
	}

	public List<Map<String, Object>> getProcesses() {
		return (List<Map<String,Object>>) getValues(NativeBridge.getString(4666));
	}

	/**
	 * @deprecated Nutzen Sie {@link #getProcesses(String)}.
	 */
	@Deprecated
	public List<Map<String, Object>> getProcesses(NMAppProcess name) {
		// Works like getProcesses(String) but compares each record's entry with name.getKey(). A
		// null name, or a record without the entry, never matches and does not throw.
		List<Map<String, Object>> processes =
				(List<Map<String, Object>>) mParameters.get(NativeBridge.getString(4667));

		// Returns null both when nothing is stored and when the stored list is empty. An empty
		// list remains after removeProcesses has removed every record.
		if (processes == null || processes.size() <= 0) {
			return null;
		}
		ArrayList<Map<String, Object>> filteredProcesses =
				new ArrayList<Map<String, Object>>(processes.size());
		for (Map<String, Object> process : processes) {
			// Die Prozess-Maps enthalten den Schlüssel des Prozesses, nicht den Prozess selbst.
			Object processName = process.get(NativeBridge.getString(4668));
			if (processName != null && name != null && processName.equals(name.getKey())) {
				filteredProcesses.add(process);
			}
		}
		// No match yields null rather than an empty list. Otherwise trimToSize drops the capacity
		// that was reserved for all processes. The result holds the stored maps themselves, not
		// copies.
		if (filteredProcesses.size() == 0) {
			filteredProcesses = null;
		} else {
			filteredProcesses.trimToSize();
		}
		return filteredProcesses;
	}

	/**
	 * name must not be null, since equals is called on it. Example: with records whose entry is
	 * "a", "b" and "a", the name "a" returns a two-element list.
	 */
	public List<Map<String, Object>> getProcesses(String name) {

		List<Map<String, Object>> processes =
				(List<Map<String, Object>>) mParameters.get(NativeBridge.getString(4669));

		if (processes == null || processes.size() <= 0) {
			return null;
		}
		ArrayList<Map<String, Object>> filteredProcesses =
				new ArrayList<Map<String, Object>>(processes.size());
		for (Map<String, Object> process : processes) {
			if (name.equals((String) process.get(NativeBridge.getString(4670)))) {
				filteredProcesses.add(process);
			}
		}
		if (filteredProcesses.size() == 0) {
			filteredProcesses = null;
		} else {
			filteredProcesses.trimToSize();
		}
		return filteredProcesses;
	}

	protected Object getSingleValue(String key) {
		return mParameters.get(key);
	}

	public String getTarget() {
		return (String) mParameters.get(NativeBridge.getString(4671));
	}

	public List<List<String>> getTaxonomies(NMAppTaxonomy tax) {
		return (List<List<String>>) getValues(tax.getKey());
	}

	/**
	 * Central reader that casts the stored object to List. On a key holding a bare value, such as
	 * the click flag, form or error, the cast throws ClassCastException.
	 */
	public List<? extends Object> getValues(String key) {
		return (List<Object>) mParameters.get(key);
	}

	public List<List<Object>> getViewElementStates() {

		// Returns null when the key is absent. When it is present, returns a new outer list
		// holding the stored inner records (not copies), even if that list is empty.
		List<List<Object>> resultList = null;
		List<? extends Object> viewElementStates = getValues(NativeBridge.getString(4672));
		if (viewElementStates != null) {
			resultList = new ArrayList<List<Object>>();
			Iterator<? extends Object> values = viewElementStates.iterator();
			while (values.hasNext()) {
				List<Object> tech = (List<Object>) values.next();
				resultList.add(tech);
			}
		}
		return resultList;
	}

	/**
	 * Unlike the no-argument version, this always returns a list, which is empty when nothing
	 * matches or nothing is stored.
	 */
	public List<List<Object>> getViewElementStates(String elementId) {
		List<? extends Object> viewElementStates = getValues(NativeBridge.getString(4673));
		List<List<Object>> resultList = new ArrayList<List<Object>>();
		if (viewElementStates != null) {
			Iterator<? extends Object> values = viewElementStates.iterator();
			while (values.hasNext()) {
				List<Object> tech = (List<Object>) values.next();
				String current = (String) tech.get(0);
				// The identity check lets a null elementId match records whose id is null;
				// otherwise equals compares the contents.
				if (current == elementId || (current != null && current.equals(elementId))) {
					resultList.add(tech);
				}
			}
			// As a side effect of this read, an empty stored list is removed from the map, so
			// hasValue on that key turns false.
			if (viewElementStates.size() == 0) {
				removeValues(NativeBridge.getString(4674));
			}
		}
		return resultList;
	}

	public boolean hasValue(String key) {
		// A key stored with a null value, for example through setForm(null), counts as absent, the
		// same as a missing key.
		return mParameters.get(key) != null;
	}

	public boolean isClick() {
		Boolean click = (Boolean) mParameters.get(NativeBridge.getString(4675));
		// An unset flag reads as true, so isClick stays true until setClick(false). The stored
		// value must be a Boolean.
		return (click == null ? true : click.booleanValue());
	}

	/**
	 * Übernimmt Kopien der Parameter der übergebenen Instanz in die aktuelle, wobei bereits
	 * vorhandene Parameter gleichen Schlüssels ersetzt werden.
	 *
	 * @return Die aktuelle Instanz.
	 */
	public NMAppParameters merge(NMAppParameters params) {

		// Keys that exist only in this instance are kept. Each incoming value is copied, so the
		// two instances share no lists or maps afterwards. params must not be null.
		Iterator<Map.Entry<String, Object>> paramsEntries =
				params.mParameters.entrySet().iterator();
		while (paramsEntries.hasNext()) {

			Map.Entry<String, Object> paramsEntry = paramsEntries.next();
			String key = paramsEntry.getKey();
			Object newValue = paramsEntry.getValue();
			mParameters.put(key, copyObject(newValue));
		}

		return this;
	}

	public void removeAdClicks() {
		removeValues(NativeBridge.getString(4676));
	}

	public void removeAdViews() {
		removeValues(NativeBridge.getString(4677));
	}

	public void removeAllValues() {
		// Also removes bare values such as the click flag, so isClick reads true again afterwards.
		mParameters.clear();
	}

	public void removeArticleBaskets() {
		removeValues(NativeBridge.getString(4678));
	}

	public void removeArticleBuys() {
		removeValues(NativeBridge.getString(4679));
	}

	public void removeArticleViews() {
		removeValues(NativeBridge.getString(4680));
	}

	public void removeButtonClicks() {
		removeValues(NativeBridge.getString(4681));
	}

	public void removeButtonViews() {
		removeValues(NativeBridge.getString(4682));
	}

	public void removeCustom01() {
		removeValues(NativeBridge.getString(4683));
	}

	public void removeCustom02() {
		removeValues(NativeBridge.getString(4684));
	}

	public void removeCustom03() {
		removeValues(NativeBridge.getString(4685));
	}

	public void removeCustom04() {
		removeValues(NativeBridge.getString(4686));
	}

	public void removeCustom05() {
		removeValues(NativeBridge.getString(4687));
	}

	public void removeEntryFields() {
		removeValues(NativeBridge.getString(4688));
	}

	public void removeError() {
		removeValues(NativeBridge.getString(4689));
	}

	public void removeForm() {
		removeValues(NativeBridge.getString(4690));
	}

	public void removeProcesses() {
		removeValues(NativeBridge.getString(4691));
	}

	/**
	 * @deprecated Nutzen Sie {@link #removeProcesses(String)}.
	 */
	@Deprecated
	public void removeProcesses(NMAppProcess name) {
		// name must not be null. Matches are gathered first and removed after the loop, because
		// changing the list directly during iteration would make the iterator throw
		// ConcurrentModificationException.
		List<Map<String, Object>> processes =
				(List<Map<String, Object>>) mParameters.get(NativeBridge.getString(4692));

		if (processes != null) {
			String keyName = name.getKey();
			List<Map<String, Object>> removeList =
					new ArrayList<Map<String, Object>>(processes.size());
			Iterator<Map<String, Object>> iterator = processes.iterator();
			while (iterator.hasNext()) {
				Map<String, Object> o = iterator.next();
				String currentName = (String) o.get(NativeBridge.getString(4693));
				if (currentName != null && keyName.equals(currentName)) {
					removeList.add(o);
				}
			}
			if (removeList.size() > 0) {
				// removeAll removes by equals, so every stored map equal in content to a matched
				// one is dropped too. The key stays even when its list becomes empty, and
				// getProcesses then reports null.
				processes.removeAll(removeList);
			}
		}
	}

	public void removeProcesses(String name) {
		List<Map<String, Object>> processes =
				(List<Map<String, Object>>) mParameters.get(NativeBridge.getString(4694));

		if (processes != null) {
			List<Map<String, Object>> removeList =
					new ArrayList<Map<String, Object>>(processes.size());
			Iterator<Map<String, Object>> iterator = processes.iterator();
			while (iterator.hasNext()) {
				Map<String, Object> o = iterator.next();
				String currentName = (String) o.get(NativeBridge.getString(4695));
				// name must not be null, since equals is called on it.
				if (currentName != null && name.equals(currentName)) {
					removeList.add(o);
				}
			}
			if (removeList.size() > 0) {
				processes.removeAll(removeList);
			}
		}
	}

	public void removeTarget() {
		removeValues(NativeBridge.getString(4696));
	}

	public void removeTaxonomy(NMAppTaxonomy index) {
		removeValues(index.getKey());
	}

	public void removeValues(String key) {
		mParameters.remove(key);
	}

	public void removeViewElementStates() {
		removeValues(NativeBridge.getString(4697));
	}

	public void removeViewElementStates(String elementId) {
		List<? extends Object> values = getValues(NativeBridge.getString(4698));
		if (values != null) {
			Iterator<? extends Object> iterator = values.iterator();
			String current;
			while (iterator.hasNext()) {
				// Each stored element must be a List with the element id at index 0. Matches are
				// removed through the iterator, so the stored list itself shrinks.
				current = (String) ((List<Object>) iterator.next()).get(0);
				if (current == elementId || (current != null && current.equals(elementId))) {
					iterator.remove();
				}
			}
			// When the last record goes, the key is dropped as well, so getViewElementStates()
			// returns null instead of an empty list.
			if (values.size() == 0) {
				removeValues(NativeBridge.getString(4699));
			}
		}
	}

	/**
	 * Serializes the whole map, bare values included. Any exception is logged under NMLogTag.Param
	 * and the method returns null, so callers must handle null.
	 */
	public String serialize() {

		String serialized = null;
		try {
			serialized = NMJsonUtils.serialize(mParameters);
		} catch (Exception e) {
			NMLogger.e(NMLogTag.Param, NativeBridge.getString(4700), e);
		}

		return serialized;
	}

	public void setAdClick(String key) {
		// The single-value setters replace whatever is stored under the key with a one-element
		// list, discarding any earlier entries added there.
		setValue(NativeBridge.getString(4701), key);
	}

	public void setAdClicks(List<String> newAdClicks) {
		// The list setters store a copy of the given list, so later changes by the caller do not
		// reach it. The list must not be null, because copyList reads its size.
		setValues(NativeBridge.getString(4702), newAdClicks);
	}

	public void setAdView(String key) {
		setValue(NativeBridge.getString(4703), key);
	}

	public void setAdViews(List<String> newAdViews) {
		setValues(NativeBridge.getString(4704), newAdViews);
	}

	/**
	 * Each value is copied but stored unwrapped through setSingleValue. Example: {"a": "x", "b":
	 * ["y"]} stores "x" as a bare string, which getValues cannot read, and stores a copy of ["y"]
	 * as a readable list. map must not be null.
	 */
	public NMAppParameters setAllValues(Map<String, Object> map) {

		Iterator<Map.Entry<String, Object>> mapEntries = map.entrySet().iterator();
		while (mapEntries.hasNext()) {
			Map.Entry<String, Object> currentEntry = mapEntries.next();
			String key = currentEntry.getKey();
			Object value = copyObject(currentEntry.getValue());
			setSingleValue(key, value);
		}

		return this;
	}

	public void setArticleBasket(String articleId, String articleName, float price, float quantity,
			float total, NMAppBasketAction action, List<String> categories,
			List<String> subCategories, List<String> labels, String field1, String field2,
			String field3) {
		setValue(NativeBridge.getString(4705), createArticleMap(articleId, articleName, price, quantity, total,
				action, categories, subCategories, labels, field1, field2, field3));
	}

	public void setArticleBuy(String articleId, String articleName, float price, float quantity,
			float total, List<String> categories, List<String> subCategories, List<String> labels,
			String field1, String field2, String field3) {

		setValue(NativeBridge.getString(4706), createArticleMap(articleId, articleName, price, quantity, total,
				null, categories, subCategories, labels, field1, field2, field3));
	}

	public void setArticleView(String articleId, String articleName, float price, float quantity,
			List<String> categories, List<String> subCategories, List<String> labels, String field1,
			String field2, String field3) {

		setValue(NativeBridge.getString(4707), createArticleMap(articleId, articleName, price, quantity, null,
				null, categories, subCategories, labels, field1, field2, field3));
	}

	public void setButtonClick(String buttonId) {
		setValue(NativeBridge.getString(4708), buttonId);
	}

	public void setButtonClicks(List<String> newButtonClicks) {
		setValues(NativeBridge.getString(4709), newButtonClicks);
	}

	public void setButtonView(String buttonId) {
		setValue(NativeBridge.getString(4710), buttonId);
	}

	public void setButtonViews(List<String> buttonId) {
		setValues(NativeBridge.getString(4711), buttonId);
	}

	public void setClick(boolean flag) {
		// Stored as a bare Boolean, not inside a list, so addValue on the same key would fail its
		// List cast.
		setSingleValue(NativeBridge.getString(4712), flag);
	}

	public void setCustom01(String cat01) {
		setValue(NativeBridge.getString(4713), cat01);
	}

	public void setCustom01(List<String> cat) {
		setValues(NativeBridge.getString(4714), cat);
	}

	public void setCustom02(String cat02) {
		setValue(NativeBridge.getString(4715), cat02);
	}

	public void setCustom02(List<String> cat) {
		setValues(NativeBridge.getString(4716), cat);
	}

	public void setCustom03(String cat03) {
		setValue(NativeBridge.getString(4717), cat03);
	}

	public void setCustom03(List<String> cat) {
		setValues(NativeBridge.getString(4718), cat);
	}

	public void setCustom04(String cat04) {
		setValue(NativeBridge.getString(4719), cat04);
	}

	public void setCustom04(List<String> cat) {
		setValues(NativeBridge.getString(4720), cat);
	}

	public void setCustom05(String cat05) {
		setValue(NativeBridge.getString(4721), cat05);
	}

	public void setCustom05(List<String> cat) {
		setValues(NativeBridge.getString(4722), cat);
	}

	public void setEntryField(String fieldName, String fieldValue) {
		Map<String, String> params = new TreeMap<String, String>();
		params.put(NativeBridge.getString(4723), fieldName);
		params.put(NativeBridge.getString(4724), fieldValue);
		setValue(NativeBridge.getString(4725), params);
	}

	public void setError(String className, String msg) {
		// Passes no cause, so no stack trace entry is written.
		setError(className, msg, null);
	}

	public void setError(String className, String msg, Throwable simpleCause) {

		Map<String, String> error = new TreeMap<String, String>();
		error.put(NativeBridge.getString(4726), className);
		error.put(NativeBridge.getString(4727), msg);
		if (simpleCause != null) {

			StringWriter stringWriter = new StringWriter();
			PrintWriter printWriter = new PrintWriter(stringWriter);
			simpleCause.printStackTrace(printWriter);
			StringBuilder stackTraceBuild = new StringBuilder();
			// String.split treats the string from getString(4728) as a regular expression.
			String[] lines = stringWriter.toString().split(NativeBridge.getString(4728));

			// Der Stacktrace wird nach NMAPP_MAX_STACKTRACE Zeichen abgeschnitten.
			String newLine = NativeBridge.getString(4729);
			for (String line : lines) {
				stackTraceBuild.append(newLine).append(line);
				// The check runs after the append, so the line that crosses the limit is kept
				// whole before the marker. Example: with lines of 300 characters including the
				// separator, the length goes 300, 600, 900, 1200; at 1200 the marker is added and
				// the loop stops.
				if (stackTraceBuild.length() > NMAPP_MAX_STACKTRACE) {
					stackTraceBuild.append(NativeBridge.getString(4730));
					break;
				}
				// After the first pass the separator switches to string 4733, so only the first
				// line gets the prefix from 4729.
				newLine = NativeBridge.getString(4733);
			}
			error.put(NativeBridge.getString(4731), stackTraceBuild.toString());
		}

		// The error map replaces any earlier error rather than being appended, and it is stored
		// without copyObject.
		setSingleValue(NativeBridge.getString(4732), error);
	}

	public void setError(Throwable simpleCause) {
		// simpleCause must not be null. getCanonicalName returns null for anonymous and local
		// classes, and getMessage may be null, so either map value can end up null.
		setError(simpleCause.getClass().getCanonicalName(), simpleCause.getMessage(), simpleCause);
	}

	public void setForm(String formName) {
		setSingleValue(NativeBridge.getString(4734), formName);
	}

	public void setMeasurement(RootMeasurement measurement) {
		// measurement must not be null. asMap()'s result is stored directly as a bare value,
		// without copyObject.
		setSingleValue(NativeBridge.getString(4735), measurement.asMap());
	}

	/**
	 * @deprecated Nutzen Sie {@link #setProcess(String, String, String, int, boolean)}.
	 */
	@Deprecated
	public void setProcess(NMAppProcess key, String name, String lastValue,
			int level, boolean success) {
		setValue(NativeBridge.getString(4736), createProcessMap(key, name, lastValue, level, success));
	}

	public void setProcess(String name, String value, String lastValue,
			int level, boolean success) {

		setValue(NativeBridge.getString(4737), createProcessMap(name, value, lastValue, level, success));
	}

	/**
	 * A raw put with no copying or list wrapping; setValue, setValues and setAllValues also end
	 * here. A null key makes the TreeMap throw NullPointerException.
	 */
	protected void setSingleValue(String key, Object value) {
		mParameters.put(key, value);
	}

	public void setTarget(String target) {
		setSingleValue(NativeBridge.getString(4738), target);
	}

	public void setTaxonomies(NMAppTaxonomy index, List<List<String>> tax) {
		setValues(index.getKey(), tax);
	}

	public void setTaxonomy(NMAppTaxonomy index, List<String> tax) {
		setValue(index.getKey(), tax);
	}

	/**
	 * Wraps the copied value in a new one-element list, so getValues then sees a list of size 1
	 * whatever was stored before. Returns this for chaining.
	 */
	public NMAppParameters setValue(String key, Object value) {

		List<Object> singleValue = new ArrayList<Object>(1);
		singleValue.add(copyObject(value));
		setSingleValue(key, singleValue);

		return this;
	}

	public NMAppParameters setValues(String key, List<? extends Object> values) {

		// The copied list itself becomes the stored value: setValues(k, [a,b]) stores [a,b], while
		// setValue(k, [a,b]) stores [[a,b]].
		setSingleValue(key, copyList(values));

		return this;
	}

	public void setViewElementState(String elementId, NMAppViewElementState state,
			Object... elementStates) {

		// Replaces every stored view element record with just this one.
		setValue(NativeBridge.getString(4739), createViewElementState(elementId, state, elementStates));
	}

}
