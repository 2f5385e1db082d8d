/*
 * Saves, opens and downloads PDF files in one app-specific folder. The folder is the external app
 * files directory when storage is mounted and that directory exists, or the internal files
 * directory otherwise; each file path is folder + "/" + name + ".pdf". A download splits the URL
 * into host part and file name, builds a Retrofit adapter for the host, saves the bytes under the
 * name without its extension and opens the file. Opening sends ACTION_VIEW with read permission,
 * and when no app can handle it, a dialog offers a store link.
 */
package com.talvenia.selravio.controllers.services;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;

import com.talvenia.selravio.data.clients.selravio.Apis;
import com.talvenia.selravio.views.SelravioActivity;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import unnamed.DebugLog;

public class PdfHelper {

    /**
     * Matches runs of ? / : " * | < > and backslash; each run becomes one "_", so "a/b:c" gives
     * "a_b_c" and "a//b" gives "a_b".
     */
    public static final String REGEX_PDF_NAME = "[?/:\"*|<>\\\\]+";

    public static final String CHAR_SEPARATOR_PDF_NAME = "_";

    public static final String PDF_EXTENSION = ".pdf";

    public static final String APPLICATION_PDF = "application/pdf";

    public static final String HTTPS_PREFIX = "https://";

    public static final String MARKET_LINK_TO_ADOBE_READER = "market://details?id=com.adobe.reader";

    public static String buildPdfName(String name){

        if(name != null) {
            return name.replaceAll(REGEX_PDF_NAME, CHAR_SEPARATOR_PDF_NAME);
        }

        // A null name gives an empty name rather than null.
        return "";
    }

    public static boolean existPdf(final Context context, final String pdfName){
        String baseFolder = getBaseFolder(context);

        File pdfFile = new File(baseFolder + "/" + pdfName + PDF_EXTENSION);

        if(pdfFile.exists()){
            return true;
        }

        return false;
    }

    public static void cleanAllPdf(final Context context){

        String baseFolder = getBaseFolder(context);

        File folder = new File(baseFolder);

        // Only entries ending in ".pdf" are deleted; other files and the folder itself are kept.
        deleteRecursive(folder);
    }

    private static void deleteRecursive(File fileOrDirectory) {
        if(fileOrDirectory != null){
            try {
                // listFiles is null for a non-directory or on an I/O error, and an empty directory
                // matches neither branch, so nothing happens for it.
                if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null &&  fileOrDirectory.listFiles().length > 0) {
                    for (File child : fileOrDirectory.listFiles()) {
                        if (child.getPath().endsWith(PDF_EXTENSION)) {
                            deleteRecursive(child);
                        }
                    }
                } else if (!fileOrDirectory.isDirectory()) {
                    // The file is deleted during this call.
                    fileOrDirectory.delete();
                }
            } catch (Exception e) {
                // file access errors are ignored
            }
        }
    }

    public static String addHTTPSIfNecessary(Context context, int idResourceLegalGTC) {
        String gtcLink = context.getString(idResourceLegalGTC);
        if(!gtcLink.startsWith(HTTPS_PREFIX)) {
            gtcLink = HTTPS_PREFIX +gtcLink;
        }
        return gtcLink;
    }

    private static String getBaseFolder(final Context context) {
        return getBaseFolder(context, Environment.getExternalStorageState());
    }

    /**
     * getExternalFilesDir returns null when shared storage is not available, so the internal files
     * directory is used then as well.
     */
    public static String getBaseFolder(Context context, String externalStorageState) {
        String baseFolder;
        if (externalStorageState.equals(Environment.MEDIA_MOUNTED)) {
            File folder= context.getExternalFilesDir( null );
            if(folder==null) {
                baseFolder= context.getFilesDir().getAbsolutePath();
            }else {
                baseFolder= folder.getAbsolutePath();
            }
        } else {
            baseFolder = context.getFilesDir().getAbsolutePath();
        }
        return baseFolder;
    }

    public static void openPdf(Activity activity, String pdfName){

        // The FileProvider authority must match the provider declared by the app; a file outside
        // its configured paths throws IllegalArgumentException, which is only logged.
        final File pdfFile = new File(getPdfUrl(activity, pdfName));

        try {
            Uri pdfUri = FileProvider.getUriForFile(activity, "com.selravio.o2banking.provider", pdfFile);
            viewPdf(activity,pdfUri);
        }catch (IllegalArgumentException exception){
            DebugLog.error(PdfHelper.class.getSimpleName(), exception.toString());
        }

    }

    public static void openPdf(Activity activity, Uri pdfUri){
        viewPdf(activity, pdfUri);
    }

    public static void openPdfInsideTheApp(SelravioActivity selravioActivity, String pdfUrl) {
        PdfHelper.downloadPdf(selravioActivity, pdfUrl);
    }

    public static String getPdfUrl(final Context context, final String pdfName){
        String basePdfUrl = getBaseFolder(context);

        return basePdfUrl + "/" + pdfName + PDF_EXTENSION;
    }

    private static void downloadPdf(final SelravioActivity selravioActivity, String pdfUrl) {

        // Both callbacks hide this progress again, on failure and on success alike.
        selravioActivity.showProgress();

        final String baseUrl = extractBaseUrlFromUrl(pdfUrl);
        final String finalName = extractNameFromUrl(pdfUrl);

        RestAdapter adapter = getHostAdapter(baseUrl);

        Apis apis = adapter.create(Apis.class);

        apis.downloadFile(finalName, new Callback<Response>() {
            @Override
            public void failure(RetrofitError error) {
                selravioActivity.hideProgress();
                DebugLog.debug("error", "er" + error.getMessage());
            }

            @Override
            public void success(Response response, Response rawResponse) {
                selravioActivity.hideProgress();
                try {
                    // The body is cast to TypedByteArray, so the whole file is in memory at once.
                    byte[] bytes = ((TypedByteArray) response.getBody()).getBytes();

                    // The extension is stripped because savePdf and getPdfUrl add ".pdf";
                    // "statement.pdf" is saved as "statement.pdf" again.
                    String pdfUrl = getPdfName(finalName);

                    PdfHelper.savePdf(selravioActivity, pdfUrl, bytes);
                    PdfHelper.openPdf(selravioActivity, pdfUrl);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    public static void savePdf(final Context context, final String pdfName, final byte[] pdfBytes) throws IOException{
        String basePdfUrl = getBaseFolder(context);

        File pdfFile = new File(basePdfUrl + "/" + pdfName + PDF_EXTENSION);

        // An existing file with the same name is overwritten.
        FileOutputStream fileOutputStream = new FileOutputStream(pdfFile);
        fileOutputStream.write(pdfBytes);
        fileOutputStream.close();
    }

    private static void viewPdf(final Activity activity, final Uri pdfUri) {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, APPLICATION_PDF);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read grant lets the viewer app open the content URI without its own storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("No Application Found");
                builder.setMessage("Download one from Android Market?");
                builder.setPositiveButton("Yes, Please",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.setData(Uri.parse(MARKET_LINK_TO_ADOBE_READER));
                                activity.startActivity(marketIntent);
                            }
                        });
                builder.setNegativeButton("No, Thanks", null);
                builder.create().show();
            }
    }

    private static String extractBaseUrlFromUrl(String pathUrl) {

        String fileName = extractNameFromUrl(pathUrl);

        String baseUrl = pathUrl.substring(0, pathUrl.length() - fileName.length() -1);

        return baseUrl;
    }

    public static String extractNameFromUrl(final String completePathUrl) {

        String fileName = completePathUrl;

        if(fileName != null) {

            String[] pathNames = fileName.split("/");

            if(pathNames.length > 0) {
                // String.split drops trailing empty strings, so "a/b/" gives "b" rather than an
                // empty name.
                fileName = pathNames[pathNames.length - 1];
            }
        }
        return fileName;
    }

    public static RestAdapter getHostAdapter(final String urlPath) {

        // A new OkHttpClient and adapter are built on every call; nothing is shared between
        // downloads.
        OkHttpClient client = new OkHttpClient();

        // Request and response bodies are not written to the log.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setClient(new OkClient(client))
                .setEndpoint(urlPath);

        return builder.build();
    }

    public static String getPdfName(String pdfName){

        String fileName = pdfName;

        if(fileName != null) {

            // Splits on a literal dot and keeps the first piece, so "report.v2.pdf" gives
            // "report"; a name without a dot comes back unchanged.
            String[] pathNames = fileName.split("\\.");

            if(pathNames.length > 0) {
                fileName = pathNames[0];
            }

        }
        return fileName;
    }
    public static String getPdfName(final String productType, final String reference, final String date) {

        StringBuilder stringBuilder = new StringBuilder();

        // The parts are joined with single spaces; StringBuilder writes a null part as "null".
        stringBuilder.append(productType);
        stringBuilder.append(" ");
        stringBuilder.append(reference);
        stringBuilder.append(" ");
        stringBuilder.append(date);

        return stringBuilder.toString();

    }

}
