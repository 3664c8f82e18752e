package com.zenrolio.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.zenrolio.maideykailaaj.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class FileIOUtils {

    /** The authority under which this app's images are provided: its package name + ".imageprovider". */
    public static String getImageProviderAuthority(Context context) {
        return context.getPackageName() + ".imageprovider";
    }

    /**
     * The JSON text of the category that an online_data_arr entry names, read from the asset
     * images/<name>.json. Null when the asset cannot be read.
     */
    public static String loadCategoryJson(Context context, String name) {
        try (InputStream in = context.getAssets().open("images/" + name + ".json");
             Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The fallback for an image the loader failed on: the bitmap of a file address (file:// or a
     * plain path), kept in Constants.bitmapCache. Other addresses (http, assets, drawable) already
     * failed in the loader, so they give null.
     */
    public static Bitmap loadFavoriteBitmap(String uri) {
        Bitmap bitmap = Constants.bitmapCache.get(uri);
        if (bitmap != null) return bitmap;
        ImageDownloader.Scheme scheme = ImageDownloader.Scheme.ofUri(uri);
        if (scheme == ImageDownloader.Scheme.FILE) bitmap = BitmapFactory.decodeFile(scheme.crop(uri));
        else if (scheme == ImageDownloader.Scheme.UNKNOWN) bitmap = BitmapFactory.decodeFile(uri);
        if (bitmap != null) Constants.bitmapCache.put(uri, bitmap);
        return bitmap;
    }
}
