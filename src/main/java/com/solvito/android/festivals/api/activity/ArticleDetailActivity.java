/*
 * Shows one article taken from the launching intent: its title, a header image, an optional
 * thumbnail gallery and an HTML description. initViews builds the layout and reads the article,
 * and onCreate relies on it having run inside super.onCreate to fill the views. Service binding
 * and analytics come from DetailBaseActivity.
 */
package com.solvito.android.festivals.api.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvito.android.festivals.api.FestivalViewIds;
import com.solvito.android.festivals.api.LayoutIds;
import com.solvito.android.festivals.api.StringIds;
import com.solvito.android.festivals.api.imagegallery.HorizontalThumbnailView;
import com.solvito.android.festivals.api.view.HedoutImageView;
import com.solvito.util.Logger;

import java.util.List;

import unnamed.Article;

public class ArticleDetailActivity extends DetailBaseActivity {

    @SuppressWarnings("unused")
    private static final String TAG = Logger.makeTag("ArticleDetailActivity", ArticleDetailActivity.class);

    protected TextView titleView;

    protected HedoutImageView headerImage;

    protected Article article;

    @Override
    protected final String getActionBarTitle() {
        return getString(StringIds.article_detail_title);
    }

    @Override
    protected final void initViews() {
        super.initViews();
        setContentView(LayoutIds.article_detail);

        titleView    = (TextView)      findViewById(FestivalViewIds.listing_detail_title);
        headerImage  = (HedoutImageView) findViewById(FestivalViewIds.listing_detail_header_image);

        // Precondition: the extra must hold an Article, because getImageIds below and the calls in
        // onCreate dereference it.
        article = (Article) getIntent()
                .getSerializableExtra("VIEW_ENTITY_EXTRA");

        // the header image height is a fixed fraction of the screen width
        Display display = ((WindowManager) this.getSystemService(
                Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The height is 55 percent of the display width, truncated to an int; a 720-pixel-wide
        // display gives 396.
        int w = (int)(display.getWidth()*0.55);
        LinearLayout.LayoutParams rp = (LinearLayout.LayoutParams)
                headerImage.getLayoutParams();
        rp.height = w;
        headerImage.setLayoutParams(rp);
        // FIT_XY stretches the image to the forced height and the full width without keeping its
        // aspect ratio.
        headerImage.setScaleType(ImageView.ScaleType.FIT_XY);

        HorizontalThumbnailView gallery = (HorizontalThumbnailView) findViewById(FestivalViewIds.gallery);

        List images = article.getImageIds();

        // The gallery appears only for two or more images; with zero or one it is set to GONE and
        // takes no space in the layout.
        if (images.size() > 1) {
            gallery.setImageIds(images);
        }
        else {
            gallery.setVisibility(View.GONE);
        }
    }

    /**
     * titleView, headerImage and article are assigned in initViews, so they must already be set
     * when super.onCreate returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleView.setText(article.getTitle());
        headerImage.loadImage(article.getHeaderImage());

        loadDescription(article.getDescription());
    }

    /**
     * Nothing happens when the service connects; the empty body satisfies ConnectedListener, which
     * DetailBaseActivity passes to bind in onStart.
     */
    @Override
    public final void onConnected() {
    }

}
