/*
 * Runs cash slip operations and caches their results. Each remote operation (create, invalidate,
 * list, fees, nearby stores) goes through repository.fetchWithTask with a command, an argument
 * list and optional headers, and the result is passed on to a listener. Successful create and list
 * calls write a Slip into the slip repository, while invalidate and an empty list remove it;
 * getPendingSlip reads it back and getSelravioCash turns it into an active or inactive product
 * tile. Store results become StoreMap objects and widen the shared bounds field. Their logos load
 * asynchronously and are cached by store title in a second repository that getStoreLogoImage
 * reads.
 */
package com.talvenia.selravio.fidorcash.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.R;
import com.talvenia.selravio.controllers.services.ImageLoaderAsyncTask;
import com.talvenia.selravio.data.entities.products.ProductsDisplayModel;
import com.talvenia.selravio.data.models.barzhalen.StoreDTO;
import com.talvenia.selravio.data.models.slip.CreateSlipBodyDTO;
import com.talvenia.selravio.data.models.slip.FeesForSlipDTO;
import com.talvenia.selravio.data.models.slip.ResultSlipList;
import com.talvenia.selravio.data.models.slip.Slip;
import com.talvenia.selravio.data.models.slip.SlipDTO;
import com.talvenia.selravio.fidorcash.SelravioCashPluginCoordinator;
import com.talvenia.selravio.fidorcash.models.SelravioCashRequest;
import com.talvenia.selravio.fidorcash.models.StoreLogo;
import com.talvenia.selravio.fidorcash.models.StoreMap;
import com.talvenia.selravio.fidorcash.validators.AmountValidator;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.CachedRepository;
import unnamed.CreateSlipCommand;
import unnamed.DebugLog;
import unnamed.GetNearbyStoresCommand;
import unnamed.GetSlipFeesCommand;
import unnamed.GetSlipsCommand;
import unnamed.InvalidateSlipCommand;
import unnamed.LocaleFormatter;
import unnamed.NamedValue;
import unnamed.Observable;
import unnamed.PendingSlipsProvider;
import unnamed.Repository;
import unnamed.ApiCallbacks;
import unnamed.WrappedObject;

public class SlipControllerImpl extends PendingSlipsProvider {

	/**
	 * LOG_TAG and the fallback message are used only by the error logging in retrievePendingSlips.
	 */
	public static final String LOG_TAG = SlipControllerImpl.class
			.getSimpleName(), SOME_UNKNOWN_ERROR = "Some unknown error";
	/**
	 * A slip kind is compared with this value ignoring case, and any other kind gets the pay-out
	 * title.
	 */
	private static final String PAY_IN="pay_in";
	/**
	 * Stays null until buildStoreMapFromDTO runs, and each call to that method starts it again
	 * from the user position alone.
	 */
	private LatLngBounds bounds;
	final private Repository<Slip> repository;
	final private Repository<StoreLogo> repoLogo;

	/**
	 * Uses cached repositories by default; the package-private constructor below lets callers
	 * supply other repository implementations instead.
	 */
	public SlipControllerImpl() {
		repository = new CachedRepository<Slip>();
		repoLogo = new CachedRepository<StoreLogo>();
	}

	SlipControllerImpl(Repository<Slip> repository,
			Repository<StoreLogo> repoLogo) {
		this.repository = repository;
		this.repoLogo = repoLogo;
	}

	/**
	 * Builds the tile for a cached slip: the amount and the expiry date, time and day are
	 * formatted once, then spread over a two-line subtitle and four extra subtitle fields.
	 */
	private ProductsDisplayModel getActiveSelravioCashProduct(Context context,
			Slip pendingSlip) {
		String amount = LocaleFormatter.formatEuroDefault(pendingSlip
				.getAmount());
		String date = LocaleFormatter.formatDate(pendingSlip.getExpiresAt());
		String time = LocaleFormatter.formatTime(pendingSlip.getExpiresAt());
		String day = LocaleFormatter.formatDay(pendingSlip.getExpiresAt());

		String subTitle = String
				.format(Locale.getDefault(),
						"%s %s\n%s %s",
						context.getString(R.string.selravio_cash_product_subtitle_amount),
						amount,
						context.getString(R.string.selravio_cash_product_subtitle_date),
						date);

		return new ProductsDisplayModel.Builder()
				.setTitle(getSelravioCashProductTitleBy(context, pendingSlip.getKind()))
				.setType(ProductsDisplayModel.Type.FIDORCASH)
				.setSubTitle(subTitle)
				.setSubTitle1(context.getString(R.string.selravio_cash_expired))
				.setSubTitle2(time + " um " + day)
				.setSubTitle3(context.getString(R.string.pfandamt_amount_text))
				.setSubTitle4(amount)
				.setStatus(ProductsDisplayModel.Status.ACTIVE).build();
	}

	/**
	 * A null kind throws NullPointerException here, because equalsIgnoreCase is called on it.
	 */
	private String getSelravioCashProductTitleBy(Context context, String kind) {
		return kind.equalsIgnoreCase(PAY_IN)
				? context.getString(R.string.selravio_cash_pay_in_product_title)
				: context.getString(R.string.selravio_cash_pay_out_product_title);
	}

	private ProductsDisplayModel getInactiveSelravioCashProduct(Context context) {
		return new ProductsDisplayModel.Builder()
				.setTitle(context.getString(R.string.selravio_cash_product))
				.setType(ProductsDisplayModel.Type.FIDORCASH)
				.setSubTitle(
						context.getString(R.string.selravio_cash_product_subtitle))
				.setStatus(ProductsDisplayModel.Status.INACTIVE).build();
	}

	/**
	 * Copies the response fields one to one into a new entity, so the cached slip holds exactly
	 * what the server returned.
	 */
	Slip buildSlipFrom(SlipDTO result) {
		Slip slip = new Slip();
		slip.setId(result.getId());
		slip.setKind(result.getKind());
		slip.setAmount(result.getAmount());
		slip.setCreateAt(result.getCreatedAt());
		slip.setExpiresAt(result.getExpiresAt());
		slip.setBarcodeImage(result.getBarcodeCodeImage());
		slip.setBarcodeEan13(result.getBarcodeCodeEan13());
		return slip;
	}

	/**
	 * For each store this starts an asynchronous logo load, whose listener gets the bitmap after
	 * this method has returned, and then widens bounds to include the store. For example, a user
	 * at (52.5, 13.4) and one store at (52.6, 13.3) give a south-west corner of (52.5, 13.3) and a
	 * north-east corner of (52.6, 13.4). An empty response leaves bounds as the single user point.
	 */
	public List<StoreMap> buildStoreMapFromDTO(List<StoreDTO> response,
			LatLng userPosition,
			ImageLoaderAsyncTask.RetrieveImageListener addImageOnMapMarkerListener) {
		List<StoreMap> results = new ArrayList<StoreMap>();
		bounds = new LatLngBounds.Builder().include(userPosition).build();
		int idx = 0;
		for (StoreDTO storeDTO : response) {
			StoreMap storeMap = new StoreMap(storeDTO);
			ImageLoaderAsyncTask imageLoaderAsyncTask = new ImageLoaderAsyncTask(
					storeMap.getLogoUrl(), storeMap,
					addImageOnMapMarkerListener);
			imageLoaderAsyncTask.execute(new Bitmap[0]);

			// idx always equals the current list size, so each store is appended and the order of
			// the response is kept.
			results.add(idx, storeMap);
			bounds = bounds.including(new LatLng(storeMap.getLat(), storeMap.getLng()));
			idx++;
		}
		return results;
	}

	/**
	 * The PIN travels as a request header, not in the body. On success the slip is persisted
	 * before the listener is told, so getPendingSlip already returns the new slip inside
	 * onSlipCreated.
	 */
	public void create(int amount, String kind, String pin,
			final CreateSlipListener listener) {
		List<CreateSlipBodyDTO> body = new ArrayList<CreateSlipBodyDTO>(1);
		body.add(new CreateSlipBodyDTO(kind, amount));
		HashMap<String, String> headers = new HashMap<String, String>(1);
		headers.put("pin", pin);
		repository.fetchWithTask(new CreateSlipCommand(), body, headers,
				new ApiCallbacks.ResultCallback<SlipDTO>() {

					@Override
					public void onError(SelravioException exception) {
						listener.onError(exception);
					}

					@Override
					public void onRetrievedObject(SlipDTO result) {
						persistSlip(result);
						listener.onSlipCreated(result);
					}
				});
	}

	public void delete(String slipId, final DeleteSlipListener listener) {
		List<String> body = new ArrayList<String>(1);
		body.add(slipId);
		// The cached slip is removed before onDeleted, so the listener sees the inactive state
		// right away.
		repository.fetchWithTask(new InvalidateSlipCommand(), body, null,
				new ApiCallbacks.ResultCallback<Object>() {

					@Override
					public void onError(SelravioException exception) {
						listener.onError(exception);
					}

					@Override
					public void onRetrievedObject(Object result) {
						deleteExistentSlip();
						listener.onDeleted();
					}
				});
	}

	/**
	 * Passes a blank Slip as the match, the same wrapper shape that getPendingSlip and
	 * getPendingSlips use to read the cached slip.
	 */
	void deleteExistentSlip() {
		repository.delete(new WrappedObject<Slip>(new Slip()));
	}

	public LatLngBounds getBounds() {
		return bounds;
	}

	@Override
	public ProductsDisplayModel getSelravioCash(Context context) {
		Slip pendingSlip = getPendingSlip();
		return pendingSlip != null ? getActiveSelravioCashProduct(context,
				pendingSlip) : getInactiveSelravioCashProduct(context);
	}

	/**
	 * Asks for the fees of the given kind with an amount of 0. The cashKind and event values are
	 * handed back unchanged, so the caller can tell which request a result belongs to, for example
	 * when it passes the result to SelravioCashRequest.setSelravioCashLimits.
	 */
	public void getLimits(final SelravioCashRequest.CashKind cashKind,
			final SlipLimitsListener listener,
			final SelravioCashPluginCoordinator.SelravioCashEvent event) {
		List<Object> args;
		args = new ArrayList<Object>(2);
		args.add(cashKind.kind());
		args.add(0);
		repository.fetchWithTask(new GetSlipFeesCommand(), args, null,
				new ApiCallbacks.ResultCallback<FeesForSlipDTO>() {

					@Override
					public void onError(SelravioException exception) {
						listener.onError(exception);
					}

					@Override
					public void onRetrievedObject(FeesForSlipDTO result) {
						listener.onLimitsRetrieved(cashKind, event, result);
					}
				});
	}

	public void getNearbyStores(double latitude, double longitude,
			final NearbyStoresListener listener) {
		List<Object> args;
		args = new ArrayList<Object>(2);
		// The command gets its arguments by position: latitude first, then longitude.
		args.add(latitude);
		args.add(longitude);
		repository.fetchWithTask(new GetNearbyStoresCommand(), args, null,
				new ApiCallbacks.ResultCallback<List<StoreDTO>>() {

					@Override
					public void onError(SelravioException exception) {
						listener.onError(exception);
					}

					@Override
					public void onRetrievedObject(List<StoreDTO> result) {
						listener.onStoresRetrieved(result);
					}
				});
	}

	/**
	 * Returns null when no slip is cached. getSelravioCash relies on that to choose the inactive
	 * tile.
	 */
	@Override
	public Slip getPendingSlip() {
		return repository.loadOne(new WrappedObject<Slip>(new Slip()));
	}

	@Override
	public Observable<Slip> getPendingSlips() {
		// Raw cast of the query result; it is unchecked, so the element type is not checked here.
		return (Observable) repository.queryList(new WrappedObject<Slip>(new Slip()));
	}

	public void getSlipFees(String kind, int amount,
			final SlipFeesListener listener) {
		List<Object> args;
		args = new ArrayList<Object>(2);
		args.add(kind);
		args.add(amount);
		repository.fetchWithTask(new GetSlipFeesCommand(), args, null,
				new ApiCallbacks.ResultCallback<FeesForSlipDTO>() {

					@Override
					public void onError(SelravioException exception) {
						listener.onError(exception);
					}

					@Override
					public void onRetrievedObject(FeesForSlipDTO result) {
						// Only the fee amount reaches the listener; the limit fields of the
						// response are dropped.
						listener.onFeesRetrieved(result.getFeesAmount());
					}
				});
	}

	public StoreLogo getStoreLogoFromRepo(final String title) {
		// Looks up by the "name" field equal to the title, the same key that onImageRetrieved
		// stores under. It returns null when nothing is cached.
		return repoLogo.loadOne(new NamedValue<StoreLogo>(
				new StoreLogo(), "name", title));
	}

	/**
	 * The cache lookup always uses usersStore's title. The title parameter only decides whether
	 * onLogoRequested fires on a cache miss, which happens only when it equals that title and a
	 * listener is given. On a miss the method returns null.
	 */
	public Bitmap getStoreLogoImage(StoreMap usersStore,
			NearbyStoresListener listener, String title) {
		StoreLogo logoBytes = getStoreLogoFromRepo(usersStore.getTitle());
		Bitmap icon = null;
		if (logoBytes != null) {
			byte[] bytes = logoBytes.getBytes();
			icon = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} else {
			if (logoBytes == null && usersStore.getTitle().equals(title)
					&& listener != null) {
				listener.onLogoRequested();
			}
		}
		return icon;
	}

	/**
	 * Callback for the logo load started in buildStoreMapFromDTO. Only the first bitmap is used,
	 * and it is stored as PNG, a lossless format that ignores the quality argument of 0.
	 */
	public void onImageRetrieved(Bitmap[] bitmap, Object storeMap) {
		Bitmap b = bitmap[0];
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 0, bos);
		byte[] bytes = bos.toByteArray();
		StoreLogo storeLogo = new StoreLogo();
		String key = ((StoreMap) storeMap).getTitle();
		storeLogo.setName(key);
		storeLogo.setBytes(bytes);
		StoreLogo logobyte = getStoreLogoFromRepo(key);
		// Saves only when no logo is cached under this title yet, so the first logo stored for a
		// title is kept.
		if (logobyte == null) {
			persistLogo(storeLogo);
		}

	}

	public void persistLogo(final StoreLogo logo) {
		repoLogo.saveOne(logo);
	}

	void persistSlip(SlipDTO result) {
		Slip slip = buildSlipFrom(result);
		repository.saveOne(slip);
	}

	@Override
	public void retrievePendingSlips() {
		// Refreshes the cache with no one to notify afterwards.
		retrievePendingSlips(null);
	}

	@Override
	public void retrievePendingSlips(
			final ApiCallbacks.ResultCallback<ResultSlipList> callback) {
		repository.fetchWithTask(new GetSlipsCommand(), null, null,
				new ApiCallbacks.ResultCallback<ResultSlipList>() {

					// Errors are only logged, and the caller's callback is not invoked on failure.
					@Override
					public void onError(SelravioException exception) {
						DebugLog.debug(LOG_TAG,
								exception != null ? exception.getMessage()
										: SOME_UNKNOWN_ERROR);

					}

					@Override
					public void onRetrievedObject(ResultSlipList result) {
						// Only the first slip in the list is cached. An empty or null result
						// clears the cache, a cache with no slip stores the first one, and a
						// different id replaces the cached slip. The same id leaves the cached
						// copy as it is, even if other fields changed.
						if (result != null && result.getData().size() > 0) {
							Slip pendingSlip = getPendingSlip();
							if (pendingSlip != null) {
								if (!pendingSlip.getId().equals(
										result.getData().get(0).getId())) { 
									deleteExistentSlip();
									persistSlip(result.getData().get(0));
								}
							} else {
								persistSlip(result.getData().get(0));
							}
						} else {
							deleteExistentSlip();
						}
						// The callback runs after the cache has been updated, so getPendingSlip
						// inside it reflects this result.
						if (callback != null) {
							callback.onRetrievedObject(result);
						}
					}
				});
	}

	public AmountValidator.Result validateAmount(int minimum, int maximum, int amount) {
		return new AmountValidator(minimum, maximum).validate(amount);
	}

	public static interface CreateSlipListener extends SlipControllerListener {

		public void onSlipCreated(SlipDTO result);
	}

	public static interface DeleteSlipListener extends SlipControllerListener {
		public void onDeleted();
	}

	/**
	 * onLogoRequested is fired by getStoreLogoImage when the logo of the shown store is not cached
	 * yet.
	 */
	public static interface NearbyStoresListener extends
			SlipControllerListener {
		public void onLogoRequested();

		public void onStoresRetrieved(List<StoreDTO> result);
	}

	/**
	 * Common error path shared by every operation listener below, and each subinterface adds one
	 * success method.
	 */
	public static interface SlipControllerListener {

		public void onError(final SelravioException exception);

	}

	public static interface SlipFeesListener extends SlipControllerListener {
		public void onFeesRetrieved(int amount);
	}

	public static interface SlipLimitsListener extends SlipControllerListener {
		public void onLimitsRetrieved(final SelravioCashRequest.CashKind cashKind,
				final SelravioCashPluginCoordinator.SelravioCashEvent event,
				FeesForSlipDTO result);
	}

}
