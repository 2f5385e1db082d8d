/*
 * Keeps a local store of in-app banners in step with the server, remembers which banners the user
 * closed, and picks the banner to show. retrieveInAppBanners fetches banners through the
 * repository; on success saveInAppBannerResults merges them into storage, and both outcomes set
 * the inAppCommunications flag in the first-on-success store. getActiveInAppBanner and
 * closeInAppBanner skip the repository and open the database through RealmSetup.
 */
package com.talvenia.selravio.inappcommunications.controllers;

import android.graphics.Bitmap;

import com.selravio.commons.exceptions.SelravioException;
import com.talvenia.selravio.controllers.services.ImageLoaderAsyncTask;
import com.talvenia.selravio.data.entities.FirstOnSuccess;
import com.talvenia.selravio.data.models.inappcommunications.InAppBannerDTO;
import com.talvenia.selravio.data.models.inappcommunications.ResultInAppBanner;
import com.talvenia.selravio.data.repository.localstorage.firstonsuccess.FirstOnSuccessRepository;

import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import unnamed.ApiCallbacks;
import unnamed.DebugLog;
import unnamed.FirstOnSuccessStore;
import unnamed.InAppBannerManager;
import unnamed.InAppBannersCommand;
import unnamed.LocalRepository;
import unnamed.QueryResults;
import unnamed.RealmManager;
import unnamed.RealmSetup;
import unnamed.Repository;
import unnamed.WrappedObject;
import unnamed.LocalDatabase;

public class InAppCommunicationsControllerImpl extends InAppBannerManager {

        /**
         * Store used by saveInAppBannerResults, getInAppBannerResults and the remote fetch.
         */
        private final Repository<InAppBannerDTO> repository;
        private final FirstOnSuccessRepository firstOnSuccessRepository;
        /**
         * The pattern has no zone part, so SimpleDateFormat reads expiration strings in the
         * device's default time zone.
         */
        private static final String EXPIRATION_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        /**
         * These property names are used in the query in getActiveInAppBanner and must match the
         * stored fields of InAppBannerDTO.
         */
        private static final String BANNER_ID = "id";
        private static final String CLOSED = "isClosed";
        private static final boolean NOT_CLOSED = false;
        private static final Boolean IS_ACTIVE = true;
        /**
         * Page size, sent as the third fetch argument.
         */
        public final static Integer PER_PAGE = 50;

        public InAppCommunicationsControllerImpl() {
                this.repository = new LocalRepository<InAppBannerDTO>();
                this.firstOnSuccessRepository = FirstOnSuccessStore.getInstance();
        }

        /**
         * Lets callers supply both stores; the no-argument constructor uses a LocalRepository and
         * the shared FirstOnSuccessStore instance.
         */
        public InAppCommunicationsControllerImpl(Repository<InAppBannerDTO> repository, FirstOnSuccessRepository firstOnSuccessRepository) {
                this.repository = repository;
                this.firstOnSuccessRepository = firstOnSuccessRepository;
        }

        /**
         * Merges a response into storage. For example, with stored ids 1 (closed) and 2 and
         * incoming ids 1 and 3: 1 is saved with closed still true, 3 is saved, and 2 is deleted.
         * Each pass compares every incoming banner with every stored one.
         */
        private void saveInAppBannerResults(ResultInAppBanner bannerDTO) {
                // Stored banners are read before anything is saved, so closed flags come from the
                // state held before this response.
                QueryResults<InAppBannerDTO> currentData = getInAppBannerResults();
                ListIterator<InAppBannerDTO> updatedDataIterator = bannerDTO.getData().listIterator();
                while (updatedDataIterator.hasNext()) {
                        InAppBannerDTO updatedDto = updatedDataIterator.next();
                        //search if the banner already exists and was closed previously
                        for (int c = 0; c < currentData.size(); c++) {
                                // The closed flag is only copied when it is true. A stored banner
                                // that is not closed leaves the server's value as it is.
                                if (currentData.get(c).getId().equals(updatedDto.getId())) {
                                        if (currentData.get(c).isClosed()) {
                                                updatedDto.setClosed(true);
                                                break;
                                        }
                                }
                        }
                        // New and existing banners are both saved here, so an existing banner is
                        // replaced by the server's copy plus its carried-over closed flag.
                        repository.saveOne(updatedDto);
                }
                // stored banners that are missing from the new data get deleted
                List<InAppBannerDTO> deletedBanners = new ArrayList<>();
                for(int c =0; c<currentData.size(); c++) {
                        boolean isFound = false;
                        ListIterator<InAppBannerDTO> updatedBannerIterator = bannerDTO.getData().listIterator();
                        while (updatedBannerIterator.hasNext()) {
                                InAppBannerDTO updatedBanner = updatedBannerIterator.next();
                                if(currentData.get(c).getId().equals(updatedBanner.getId())) {
                                        isFound = true;
                                        break;
                                }
                        }
                        // Deletions wait until the scan ends, so currentData is not changed while
                        // it is still being read by index.
                        if (!isFound) {
                                deletedBanners.add(currentData.get(c));
                        }
                }
                for(InAppBannerDTO inAppBannerDTO: deletedBanners) {
                        repository.delete(new WrappedObject(inAppBannerDTO));
                }

        }

        @Override
        public void closeInAppBanner(final InAppBannerDTO inAppBannerDTO) {
                LocalDatabase realm = RealmSetup.getRealm();
                if (realm != null) {
                        realm.beginTransaction();
                        inAppBannerDTO.setClosed(true);
                        realm.saveObject(inAppBannerDTO);
                        realm.commitTransaction();
                }
                // Runs on both paths.
                RealmManager.closeRealmSafely(realm);
        }

        @Override
        public InAppBannerDTO getActiveInAppBanner() {
                Date now = new Date(System.currentTimeMillis());
                LocalDatabase realm = RealmSetup.getRealm();
                if (realm == null) {
                        return null;
                }
                QueryResults results = realm.query(InAppBannerDTO.class).equalTo(CLOSED, NOT_CLOSED).sort(BANNER_ID, Sort.DESCENDING).findAll();
                if (results != null && !results.isEmpty()) {
                        for (InAppBannerDTO banner : (QueryResults<InAppBannerDTO>) results) {
                                try {
                                        Date expirationDate = new SimpleDateFormat(EXPIRATION_DATE_FORMAT, Locale.getDefault()).parse(banner.getExpirationDate());
                                        // The comparison is strict, so a banner that expires at
                                        // exactly this moment is not shown.
                                        if (now.before(expirationDate)) {
                                                return banner;
                                        }
                                }catch(ParseException e) {
                                        DebugLog.error(InAppCommunicationsControllerImpl.class.getSimpleName(), e.getMessage());
                                }
                        }
                }

                return null;
        }

        @Override
        public QueryResults<InAppBannerDTO> getInAppBannerResults() {
                // An empty InAppBannerDTO serves as the query template, which selects every stored
                // banner.
                return (QueryResults<InAppBannerDTO>) repository.queryList(new WrappedObject(new InAppBannerDTO()));
        }

        @Override
        public void retrieveImageFromUrl(String url, ImageLoaderAsyncTask.RetrieveImageListener retrieveImageListener) {
                // The image loads asynchronously, and the result is passed to
                // retrieveImageListener.
                new ImageLoaderAsyncTask( url, null, retrieveImageListener).execute(new Bitmap[0]);
        }

        @Override
        public void retrieveInAppBanners() {
                // The arguments are positional: the active flag, the platform name "android", then
                // the page size.
                List<Object> arg = new ArrayList<>();
                arg.add(IS_ACTIVE);
                // The root locale keeps the lowercase name the same whatever language the device
                // uses.
                arg.add(InAppCommunicationsControllerImpl.PLATFORM.ANDROID.name().toLowerCase(Locale.ROOT));
                arg.add(PER_PAGE);
                repository.fetchWithTask(new InAppBannersCommand(), arg, null, new ApiCallbacks.ResultCallback<ResultInAppBanner>() {
                        @Override
                        public void onError(SelravioException e) {
                            // On error, only the flag is recorded, and stored banners stay as they
                            // were.
                            firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.inAppCommunications, FirstOnSuccess.RESULT.ERROR);
                        }

                        @Override
                        public void onRetrievedObject(final ResultInAppBanner objects) {
                                // Storage is updated before SUCCESS is recorded.
                                saveInAppBannerResults(objects);
                                firstOnSuccessRepository.setFlagResult(FirstOnSuccessRepository.UPDATE_FLAG.inAppCommunications, FirstOnSuccess.RESULT.SUCCESS);
                        }
                });
        }

        /**
         * Only ANDROID is used in this class.
         */
        enum PLATFORM {
                ANDROID, IOS, ALL, WHATEVER
        }
}
