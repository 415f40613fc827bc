/*
 * An Entity whose @Column fields hold a title, an HTML description, a header image and a
 * comma-separated string of image ids. getImageIds splits that string into a list through
 * Listing.splitIds.
 */
package unnamed;

import com.solvito.android.database.Column;
import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.model.Listing;

import java.util.List;

/**
 * A news article.
 */
public class Article extends Entity implements ViewEntity {
    private static final long serialVersionUID = 1L;

    @Column
    public String title;

    /** HTML text. */
    @Column
    public String description;

    @Column
    public String headerImage;

    /** Comma-separated image ids. */
    @Column
    public String images;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHeaderImage() {
        return headerImage;
    }

    public List<String> getImageIds() {
        return Listing.splitIds(images);
    }
}
