/*
 * Downloads an image from a URL on a background thread and then, on the UI thread, hands the
 * decoded bitmap and the caller's object to a listener.
 */
package com.talvenia.selravio.controllers.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.URL;

public class ImageLoaderAsyncTask extends AsyncTask<Bitmap, Void, Void>{

	private String url;
	private RetrieveImageListener listener;
	private Object object;
	/**
	 * One-element holder for the bitmap, written in the background and read in onPostExecute; it
	 * stays null if loading fails.
	 */
	final Bitmap[] bmp = new Bitmap[1];
	
	public ImageLoaderAsyncTask(String url, Object object, RetrieveImageListener listener) {
		
		this.url = url;
		this.object = object;
    	
    	this.listener = listener;
	}

	@Override
	protected Void doInBackground(Bitmap... params){
		// Any exception, such as a bad URL or a network error, is swallowed; the listener is still
		// called, with a null bitmap.
		try {
        	URL myFileUrl = new URL(url);
            InputStream inputStream = myFileUrl.openStream();
            bmp[0] = BitmapFactory.decodeStream(inputStream);

		}catch (Exception e){}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		
		if(listener != null){
			listener.onImageRetrieved(bmp, object);
		}
	}

    public interface RetrieveImageListener {
        void onImageRetrieved(Bitmap[] bmp, Object object);
    }
}
