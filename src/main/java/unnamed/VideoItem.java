/*
 * Database entity for a listing's video, storing the listing column, a title and a url, which
 * getUrl returns.
 */
package unnamed;

import com.solvito.android.database.Column;
import com.solvito.android.database.Entity;

/**
 * A video of a listing.
 */
public class VideoItem extends Entity implements ViewEntity {
    private static final long serialVersionUID = 1L;

    @Column
    public long listing;

    @Column
    public String title;

    @Column
    public String url;

    public String getUrl() {
        return url;
    }
}
