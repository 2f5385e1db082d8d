package unnamed;

import com.talvenia.selravio.controllers.services.ImageLoaderAsyncTask;
import com.talvenia.selravio.data.models.inappcommunications.InAppBannerDTO;

/**
 * With this gateway the feature having to do with the in app banners is handled. With this class we are able to get the in app
 content as a {@link InAppBannerDTO} type and we can also retrieve a resource image from an URL
 */
public abstract class InAppBannerManager extends PluginFactory {

    /**
     * This methods dispatch the banner closing event.
     * @param inAppBannerDTO the banner we want to dispatch that was closed
     */
    public abstract void closeInAppBanner(InAppBannerDTO inAppBannerDTO);

    /**
     * This method retrieves one in app banner DTO
     * @return the in app banner
     */
    public abstract InAppBannerDTO getActiveInAppBanner();

    /**
     * This method requests the in app banners
     */
    public abstract void retrieveInAppBanners();

    /**
     * This method returns the stream of in app banner results
     */
    public abstract QueryResults<InAppBannerDTO> getInAppBannerResults();

    /**
     * This method retrieves an image from an URL address
     *
     * @param url                  the image we want to retrieve
     * @param retrieveImageListener the listener from the presentation layer
     */
    public abstract void retrieveImageFromUrl(String url, ImageLoaderAsyncTask.RetrieveImageListener retrieveImageListener);
}
