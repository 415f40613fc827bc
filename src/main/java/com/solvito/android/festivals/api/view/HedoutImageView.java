package com.solvito.android.festivals.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.solvito.android.festivals.api.configurator.Configurator;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * An ImageView that loads a listing image by its id from the configured image server, off the
 * main thread. Until it arrives, or when it cannot be had, the view keeps what it shows.
 */
public class HedoutImageView extends ImageView {

    public HedoutImageView(Context context) {
        super(context);
    }

    public HedoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(String imageId) {
        loadImage(imageId, 0, 0);
    }

    /**
     * Asks for the image scaled to width x height pixels; 0 asks for its own size.
     */
    public void loadImage(String imageId, int width, int height) {
        if (imageId == null || imageId.length() == 0) {
            return;
        }
        final String url = Configurator.getInstance().getString("configuration.image_url") + imageId
                + (width > 0 ? "?width=" + width + "&height=" + height : "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        if (bitmap != null) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    setImageBitmap(bitmap);
                                }
                            });
                        }
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    // no image: the view stays as it is
                }
            }
        }).start();
    }
}
