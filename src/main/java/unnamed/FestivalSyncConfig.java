package unnamed;

import com.solvito.android.database.Schema;
import com.solvito.android.festivals.api.configurator.Configurator;
import com.solvito.android.keystone.SyncConfig;

import java.util.Map;

/**
 * The sync of the festival tables: the sync server of the app's settings, and the tables and
 * version of the database schema.
 */
public final class FestivalSyncConfig implements SyncConfig {

    @Override
    public String getBaseUrl() {
        return Configurator.getInstance().getString("configuration.sync_end_point");
    }

    @Override
    public int getVersion() {
        return Schema.getVersion();
    }

    @Override
    public Map<String, Map<String, Object>> getTables() {
        return Schema.getTables();
    }
}
