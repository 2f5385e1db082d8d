/*
 * Backs a list of document photo types. Each row shows the step's title and description, plus a
 * check mark and a thumbnail once that document has been photographed, and tapping a row starts
 * the capture flow. getView binds a row from the taken and filename maps in Util_PhotoDataHolder,
 * records which placeholder ImageView currently shows which position, and starts an ImageLoader
 * when a thumbnail is missing. The loader decodes, crops and rotates the file in the background,
 * then returns the result through applyBitmap and putImageToCache, which write into position-keyed
 * sparse arrays on the UI thread. notifyDataSetChanged empties the cache and loading flags, so the
 * next binds load every thumbnail again.
 */
package de.valvidex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.strings.NativeBridge;

class Adapters_ProcessOverviewAdapter extends ArrayAdapter<Util_PhotoDataHolder.DocumentImages> {

        String LOGTAG = NativeBridge.getString(3449);

        Context context;
        int resId;

        // Cache bitmaps
        private SparseArray<Bitmap> imageCache = new SparseArray<Bitmap>();

        // Flag, if image is loading. Only one loader per position at a time
        private SparseBooleanArray imageLoadingStates = new SparseBooleanArray();

        /**
         * Maps each list position to the placeholder ImageView of the row currently bound to it,
         * so a finished loader can look up the right view by position instead of holding a
         * recycled one.
         */
        private SparseArray<ImageView> imageViewMap = new SparseArray<ImageView> ();

        // Initial state of the row views as inflated, used to reset recycled rows
        private int defaultCheckVisibility;
        private ColorStateList defaultTitleColors;

        /**
         * Replaced in the constructor by the same list handed to ArrayAdapter, so changes made
         * through the adapter are visible here too.
         */
        private List<Util_PhotoDataHolder.DocumentImages> imageTypeList = new ArrayList<Util_PhotoDataHolder.DocumentImages>();


        public Adapters_ProcessOverviewAdapter(Context context, int resource, List<Util_PhotoDataHolder.DocumentImages> objects) {
            super(context, resource, objects);
            this.context = context;
            this.resId = resource;
            this.imageTypeList = objects;
        }

        /**
         * Apply bitmap on a imageview based on corresponding position
         * @param position
         * @param bitmap
         */
        private void applyBitmap(int position, Bitmap bitmap) {
            // The view is looked up by position at the time the result arrives. If the row was
            // rebound to another position meanwhile, its mapping is gone and nothing is drawn.
            ImageView iv = imageViewMap.get(position);
            if (iv != null) {
                if (bitmap != null) {
                    iv.setImageBitmap(bitmap);

                }
                // Scale type and border are set even when the bitmap is null, so a failed load
                // still gets the framed placeholder look.
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

                iv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.imageborder));

            }
        }

        /**
         * Save the bitmap to cache
         * @param position
         * @param bitmap
         */
        private void putImageToCache(int position, Bitmap bitmap) {
            if (bitmap != null) {

                // Only the first bitmap for a position is kept; a later result for the same
                // position is dropped.
                if (imageCache.get(position) == null) {
                    imageCache.put(position, bitmap);
                }
            }

            // The flag is cleared even when no bitmap arrived, so the next bind of this position
            // can start another load.
            imageLoadingStates.put(position, false);
        }

        /**
         * Rows are recycled through ViewHolderProcessOverview; every bind must undo what an
         * earlier bind for a different item set on the same views.
         */
        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            ViewHolderProcessOverview holder;
            if (v == null) {
                v = LayoutInflater.from(this.context).inflate(resId,parent,false);
                Util_UtilUI.setListBackgroundSelector(v);

                holder = new ViewHolderProcessOverview();
                holder.imagePlaceholder = (ImageView) v.findViewById(R.id.imageViewPlaceholder);
                holder.photoTypeDescription = (TextView) v.findViewById(R.id.textViewPhotoTypeDescription);
                holder.photoTypeTitle = (TextView) v.findViewById(R.id.textViewPhotoType);
                holder.checkImage = (ImageView) v.findViewById(R.id.imageViewCheck);
                Util_UtilUI.setTintedIcon(holder.checkImage, R.drawable.action_check, R.color.primary);
                // Captured on each inflation, before any bind has changed the check icon or title
                // color.
                defaultCheckVisibility = holder.checkImage.getVisibility();
                defaultTitleColors = holder.photoTypeTitle.getTextColors();


                v.setTag(holder);

            }
            else {

                holder = (ViewHolderProcessOverview)v.getTag();
            }

            // The placeholder is mapped to the position the row view currently shows, and any
            // mapping it had for a previous position is dropped.
            int previousIndex = imageViewMap.indexOfValue(holder.imagePlaceholder);
            if (previousIndex >= 0) {
                imageViewMap.removeAt(previousIndex);
            }
            imageViewMap.put(position, holder.imagePlaceholder);

            /**
             * Set description for each photo item
             */
            if (position < imageTypeList.size()) {

                // The title and description stay unchanged when no step info exists, so a recycled
                // row can keep an earlier item's text.
                Util_PhotoDataHolder.PhotoIdentStepInfo photoDetails = Util_PhotoDataHolder.getPhotoIdentStepInfo(imageTypeList.get(position));
                if (photoDetails != null) {
                    holder.photoTypeTitle.setText(photoDetails.getTitle());
                    holder.photoTypeDescription.setText(photoDetails.getDescription());
                }
            }

            final Util_PhotoDataHolder.DocumentImages imageType = imageTypeList.get(position);

            // Without this reset, a row that earlier showed a taken document would keep its check
            // mark and tinted title for an item not yet taken.
            holder.checkImage.setVisibility(defaultCheckVisibility);
            if (defaultTitleColors != null) {
                holder.photoTypeTitle.setTextColor(defaultTitleColors);
            }






            // The map holds Boolean values; the null check keeps the unboxing in the next
            // condition from throwing for a type with no entry.
            if (Util_PhotoDataHolder.getImageDocumentTakenHashMap(context).get(imageType.toString()) != null) {

                if (Util_PhotoDataHolder.getImageDocumentTakenHashMap(context).get(imageType.toString())) {

                    holder.checkImage.setVisibility(View.VISIBLE);
                    if (Util_PhotoDataHolder.getImageFilenameToImageDocumentHashMap(context).get(imageType.toString()) != null) {

                        try {

                            // The primary color is made partly transparent, with 127 passed as the
                            // transparency value, to mark the title of a finished step.
                            int primaryColorWithTransparency = Util_UtilUI.getTransparentColor(context.getResources().getColor(R.color.primary), 127);
                            holder.photoTypeTitle.setTextColor(primaryColorWithTransparency);

                            // Converts 8 dp to pixels, rounding to nearest. For example, density
                            // 2.0 gives 16.5, truncated to 16. The value is passed as the top
                            // margin.
                            int leftMargin = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
                            ViewGroup.LayoutParams params = holder.imagePlaceholder.getLayoutParams();
                            ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(params);
                            marginParams.setMargins(0, leftMargin, 0, 0);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams);
                            holder.imagePlaceholder.setLayoutParams(layoutParams);
                            holder.imagePlaceholder.setTag(position);

                            // Check if there is a cached bitmap
                            Bitmap bitmap = imageCache.get(position);
                            if (bitmap != null) {

                                // There is a bitmap available - use it
                                    this.applyBitmap(position, bitmap);
                            }
                            else {

                                // Check for currently loading state
                                boolean isLoading = imageLoadingStates.get(position);
                                // A missing entry reads as false, so the first bind of a position
                                // starts a load.
                                if (!isLoading) {
                                    Util_Log.i(LOGTAG, NativeBridge.getString(3451) + position);

                                    // Start loading the bitmap in a thread
                                    imageLoadingStates.put(position, true);
                                    // The file path is the app cache directory, joined to a fixed
                                    // string and the filename stored for this document type.
                                    ImageLoader loader =
                                            new ImageLoader(holder.imagePlaceholder, position, imageType, context.getCacheDir().toString() + NativeBridge.getString(3452) +
                                                    Util_PhotoDataHolder.getImageFilenameToImageDocumentHashMap(context).get(imageType.toString()));
                                    // doInBackground does not read its arguments, so the string
                                    // passed here has no effect on the load.
                                    loader.execute(NativeBridge.getString(3453));

                                }
                            }

                        }
                        catch (Exception e) {


                            // Any failure while styling or starting the load is only logged; the
                            // row keeps whatever state it had reached.
                            Util_Log.e(LOGTAG,NativeBridge.getString(3454),e);

                        }
                    }

                }

            }




            if (Util_PhotoDataHolder.getImageDocumentTakenHashMap(context).get(imageType.toString()) == null) {

                Util_Log.i(LOGTAG,NativeBridge.getString(3450));

            }









            // position is captured when the row is bound. A recycled row gets a new listener on
            // each bind, so a tap always uses its latest position.
            v.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Util_PhotoDataHolder.DocumentImages type = imageTypeList.get(position);


                    // On Android M and later, the tap is delegated to the hosting activity for its
                    // runtime permission check, so context must be an
                    // Activities_PhotoProcessOverviewActivity or the cast throws.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        ((Activities_PhotoProcessOverviewActivity)context).checkForRuntimePermissions(type);

                    }
                    else {


                        // Records the tapped type as the current selection before the capture
                        // screen opens.
                        Util_PhotoDataHolder.setSelectedDocumentImageType(imageTypeList.get(position), context);

                        if (Util_PhotoDataHolder.getImageDocumentTakenHashMap(context).get(type.toString()) != null) {

                            if (Util_PhotoDataHolder.getImageDocumentTakenHashMap(context).get(type.toString())) {

                                Intent nextIntent = new Intent(context, Activities_PhotoLiveActivity.class);

                                // Only a document already taken passes its stored filename to the
                                // live photo screen; the other branches start it without extras.
                                nextIntent.putExtra(NativeBridge.getString(18240), Util_PhotoDataHolder.getImageFilenameToImageDocumentHashMap(context).get(type.toString()));

                                context.startActivity(nextIntent);

                            } else {
                                Intent nextIntent = new Intent(context, Activities_PhotoLiveActivity.class);


                                context.startActivity(nextIntent);

                            }
                        }
                        else {



                            Intent nextIntent = new Intent(context, Activities_PhotoLiveActivity.class);
                            context.startActivity(nextIntent);


                        }




                    }




                }
            });


            return v;
        }



        @Override
        public void notifyDataSetChanged() {

            // Bitmaps are keyed by position, not by document type, so after a data change a cached
            // bitmap could belong to a different item. A loader still running will cache its
            // result again when it finishes.
            imageCache.clear();
            imageLoadingStates.clear();
            super.notifyDataSetChanged();
        }



        /**
         * Inner Class for Image loading
         */
        class ImageLoader extends AsyncTask<Object, Void, Bitmap> {

            /**
             * Logic for loading the image
             * @param holder      Imageview for holding the image
             */
            public ImageLoader(ImageView holder, int position, Util_PhotoDataHolder.DocumentImages imageType, String filename) {

                this.imv = holder;
                this.position = position;
                this.filePath = filename;
                this.imageType = imageType;

                Util_Log.i(LOGTAG, NativeBridge.getString(9204) + filePath);


            }

            /**
             * Runs on a worker thread. Only the file is read here; views and the sparse arrays are
             * touched in onPostExecute.
             */
            @Override
            protected Bitmap doInBackground(Object... params) {


                int widthOffset = 0;


                // Get the image dimensions
                if (imageType.equals(Util_PhotoDataHolder.DocumentImages.facefrontside)) {

                    double ratio = Util_PhotoUtil.getRatio(filePath, 100, 100);
                    Util_Log.i(LOGTAG,NativeBridge.getString(9205) + ratio);


                    // Picks how many pixel columns to cut from the left of a face image. For
                    // example, a ratio of 1.5 gives 25, so the file is loaded at a requested 125
                    // by 100. If it decodes 125 wide, the crop keeps columns 25 to 124, which is
                    // 100 pixels. Ratios of 1.4 or below, and exactly 1.7, keep 0.
                    if (ratio > 1.4f && ratio < 1.7f) {
                        widthOffset = 25;


                    } else if (ratio > 1.7f) {

                        widthOffset = 50;


                    }


                }

                // The requested width is widened by the offset so that the width left after
                // cropping matches that of other types.
                Bitmap bitmap = Util_PhotoUtil.loadBitmap(filePath, 100 + widthOffset, 100);


                Bitmap resizedBitmap = null;
                if (bitmap != null) {

                    resizedBitmap = Bitmap.createBitmap(bitmap, widthOffset, 0, bitmap.getWidth() - widthOffset, bitmap.getHeight());

                    if (imageType.equals(Util_PhotoDataHolder.DocumentImages.facefrontside)) {

                        // Face images use the rotation from ensureNexusRotation(270) and are then
                        // passed through flip; every other type is rotated by 90.
                        resizedBitmap = Util_PhotoUtil.imageOreintationValidator(resizedBitmap, Util_PhotoUtil.ensureNexusRotation(270));


                    } else {


                        resizedBitmap = Util_PhotoUtil.imageOreintationValidator(resizedBitmap, 90);

                    }

                    if (imageType.equals(Util_PhotoDataHolder.DocumentImages.facefrontside)) {
                        resizedBitmap = Util_PhotoUtil.flip(resizedBitmap);

                    }

                    return resizedBitmap;
                }


                return null;
            }


            /**
             * Runs on the UI thread. The bitmap is shown first and then cached, and a null result
             * still clears the loading flag.
             */
            @Override
            protected void onPostExecute(Bitmap result) {
                // Set the image bitmap to the holder
                applyBitmap(position, result);

                // Add the bitmap to the cache
                putImageToCache(position, result);

            }



            private final ImageView imv;
            private final int position;
            private final String filePath;
            private final Util_PhotoDataHolder.DocumentImages imageType;


        }

    }
