/*
 * Pulls server changes into a local SQLite database page by page, and can post unpushed entities
 * back, for the tables described by a SyncConfig. The constructor splits the configured tables
 * into push-first and pull lists and records their columns, join tables and location tables.
 * sync() orders the tables with TableSorter and hands their names to syncTables, which holds a
 * lock for the whole run. Each pulled page is written in one transaction through prepareStatement
 * and bindValue, then deletions are applied and the row count is checked. Results are numeric
 * codes: 0 success, 1 fetch or parse failure, 2 count mismatch, 3 unauthorized.
 */
package com.solvito.android.keystone;

import com.solvito.android.database.DatabaseConnector;
import com.solvito.android.database.DatabaseHelper;
import com.solvito.android.database.RepositoryProvider;
import com.solvito.android.kksqlite.SqliteConnection;
import com.solvito.android.kksqlite.SqliteCursor;
import com.solvito.android.kksqlite.SqliteStatement;
import com.solvito.util.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.codehaus.jackson.JsonFactory;
import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.ObjectCodec;
import org.codehaus.jackson.annotate.JsonAutoDetect;
import org.codehaus.jackson.annotate.JsonMethod;
import org.codehaus.jackson.map.ObjectMapper;

import org.codehaus.jackson.node.BooleanNode;
import org.codehaus.jackson.node.NumericNode;

final class SyncEngine implements SyncService
{
	private final HttpClient 		httpClient;
	private final String 			urlFormat;
	/**
	 * Prefix for both the paged GET URL and the push POST URL, to which the table name is appended
	 * directly.
	 */
	private final String 			baseUrl;
	/**
	 * Schema version passed to database.checkVersion before each push batch.
	 */
	private final int				version;
	/**
	 * Tables with the sync option that are not push-only; pull-only tables and tables with both or
	 * neither flag land here.
	 */
	private final List<SyncTable> 	pullTables 				= new LinkedList<SyncTable>();
	/**
	 * Tables with sync and push set but pull unset; isPushTable consults this list to choose
	 * pushTable over pullTable.
	 */
	private final List<SyncTable> 	pushFirstTables 		= new LinkedList<SyncTable>();
	/**
	 * Holds, for every configured table (synced or not), its "columns" map of column name to type
	 * name, which drives both SQL building and value binding.
	 */
	private final Map<String, Object> columnsByTable 		= new HashMap<String, Object>();
	/**
	 * May hold null values, since every table is put here whether or not it has a "join" option.
	 */
	private final Map<String, String> joinsByTable 			= new HashMap<String, String>();
	/**
	 * Only tables with a "location_table" option get an entry, so a missing key means no location
	 * table.
	 */
	private final Map<String, String> locationTablesByTable = new HashMap<String, String>();
	private final TableSorter 		sorter 					= new TableSorter();
	private final DatabaseConnector connector;
	private final DatabaseHelper 	database;
	private final RepositoryProvider repositoryProvider;
	/**
	 * Lets only one syncTables run at a time; isIdle also probes it.
	 */
	private final Lock 				lock 					= new ReentrantLock();

	// Sync progress variables
	private boolean syncing;
	private SyncProgress progress;
	
	/**
	 * Fixed locale so %d formatting in URLs uses plain ASCII digits whatever the device locale.
	 */
	private static final Locale US_LOCALE = new Locale("en", "US");
	private static final String TAG = Logger.makeTag("sqlitedatabase", SyncEngine.class);

	public SyncEngine(SyncConfig config, DatabaseConnector connector, HttpClient httpClient,
			DatabaseHelper database)
	{
		this.httpClient = httpClient;
		this.baseUrl = config.getBaseUrl();
		this.database = database;
		this.version = config.getVersion();
		this.repositoryProvider = null;
		// For example, table "items", lastUpdated 1200 and page 0 give the base URL followed by
		// "items?from=1200&page=0".
		this.urlFormat = this.baseUrl + "%s?from=%d&page=%d";
		this.connector = connector;
		this.progress = new SyncProgress();

		Map<String, Map<String,Object>> tables = config.getTables();
		String[] tabs = tables.keySet().toArray( new String[] {} );
		for (final String tab : tabs)
		{
			Map<String,Object> table = tables.get(tab);
			// A table without options gets an empty map, so each flag lookup yields null and is
			// read as false.
			Map<String,Object> options = table.get("options") != null ? (Map<String,Object>) table.get("options") : new HashMap<String,Object>();

			boolean sync = BooleanUtils.isTrue( (Boolean) options.get("sync") );
			boolean push = BooleanUtils.isTrue( (Boolean) options.get("push") );
			boolean pull = BooleanUtils.isTrue( (Boolean) options.get("pull") );

			int syncOrder = 0;
			boolean hasSyncOrder = false;
			if (options != null)
			{
				String str_syncOrder = (String) options.get("syncorder");

				if (str_syncOrder != null)
				{
					hasSyncOrder = true;
					// The syncorder option is stored as text and parsed here; non-numeric text
					// makes Integer.valueOf throw NumberFormatException.
					syncOrder = Integer.valueOf(str_syncOrder);
				}
			}

			SyncTable t = new SyncTable(tab, syncOrder, hasSyncOrder);

			if (sync)
			{
				// Push-only tables go first; any other synced table, including one with neither
				// flag, is pulled.
				if (push && !pull)
				{
					pushFirstTables.add(t);
				}
				else
				{
					pullTables.add(t);
				}
			}

			joinsByTable.put(tab, (String) options.get("join"));
			columnsByTable.put(tab, table.get("columns"));

			String ltable = (String) options.get("location_table");

			if (ltable != null)
			{
				locationTablesByTable.put(tab, ltable);
			}
		}
	}

	@Override
	public boolean isIdle()
	{
		boolean result = false;

		// Succeeds only if no other thread holds the lock; it is released at once, since this is
		// just a probe.
		if (lock.tryLock())
		{
			lock.unlock();

			if (!syncing)
			{
				result = true;
			}
		}

		return result;
	}

	@Override
	public void sync()
	{
		List<SyncTable> tables = new ArrayList<SyncTable>();
		// Push-first tables are added before pull tables, so tables with equal ordering keep that
		// order after the stable sort.
		tables.addAll(pushFirstTables);
		tables.addAll(pullTables);

		final List<String> sortedTables = sorter.sortTables(tables);
		syncTables(sortedTables);
	}

	@Override
	public SyncProgress getProgress()
	{
		return this.progress;
	}

	// Note: this must be called in a non-UI thread.

	private void syncTables(List<String> tables)
	{
		//lets obtain our local lock!!
		if (lock.tryLock())
		{
			syncing = true;
			// Cleared at the start of each run, so page counts and results describe only this run.
			progress.reset();
			try
			{
				String versionString = null;
				// The version string covers only pull tables, sorted the same way, and is sent
				// with each table's first page request.
				List<SyncTable> tmpTables = new ArrayList<SyncTable>();
				tmpTables.addAll(pullTables);
				List<String> sortedTables = sorter.sortTables(tmpTables);
				versionString = buildVersionString(sortedTables);


				int result = 0;
				progress.setResult(result);

				// Syncronize each table
				for (String table : tables)
				{
					if (isPushTable(table))
					{
						result = pushTable(table);
					}
					else
					{
						result = pullTable(table, versionString);
					}

					// If at any point this returns > 0 we will still allow the
					// sync to finish if possible

					if (result != 0)
					{
						progress.setResult(result);
					}

					// Stop syncing all other tables if this one returns no
					// authorization
					if (result == 3)
					{
						break;
					}
				}
			}
			finally
			{
				// Both steps run in finally, so an exception from a table still clears the flag
				// and frees the lock.
				syncing = false;
				lock.unlock();
			}
		}
	}
	
	private boolean isPushTable(String table)
	{
		boolean push = false;

		for (SyncTable ptable : pushFirstTables)
		{
			if (ptable.name.equals(table))
			{
				push = true;
				break;
			}
		}
		return push;
	}

	@SuppressWarnings("unused")
	private int pushTable(String table)
	{
		int result = 0;

		// With no repository available, the else branch only logs and the method returns 0.
		SyncRepository repository = repositoryProvider == null ? null : (SyncRepository) repositoryProvider.getRepository();

		if (repository != null)
		{
			boolean hasErrors = false;

			// Posts batches until a step fails, authorization is refused or the repository reports
			// nothing left to push.
			while (result == 0 && !hasErrors && repository.getUnpushedCount() > 0)
			{
				// The checked database exception is rethrown without being declared, through
				// sneakyThrow.
				try { database.checkVersion(version); } catch (com.solvito.android.database.Exception e) { throw sneakyThrow(e); }
				List<?> unpushed = repository.getUnpushed();

				ObjectMapper mapper = new ObjectMapper();
				// Turns off auto-detection for all members and then enables public fields only, so
				// getters are not serialized.
				mapper.setVisibility(JsonMethod.ALL, 
						JsonAutoDetect.Visibility.NONE);
		        mapper.setVisibility(JsonMethod.FIELD, 
		        		JsonAutoDetect.Visibility.PUBLIC_ONLY);
		        
		        String json = null;
		        try
				{
					json = mapper.writeValueAsString(unpushed);
				}
				catch (IOException e)
				{
					Logger.logError(TAG, String.format("Problem serializing table '%s' for push sync", table), e);
				}

		        if (json == null)
		        {
		        	hasErrors = true;
		        	// Setting hasErrors makes the while condition false, so continue ends the
		        	// loop.
		        	continue;
		        }
		        
				HttpResponse response = httpClient.post(baseUrl + table, json);

				// Either status maps to result 3, which also stops syncTables from going on to
				// further tables.
				if (response.statusCode == 403 || response.statusCode == 401)
				{
					result = 3;
					break;
				}

				// Only 201 counts as a successful push; any other status ends the loop with result
				// still 0.
				if (response.statusCode != 201)
				{
					hasErrors = true;
					Logger.logMessage(TAG, String.format("Failed to push entity set '%s' with status code %s",
							table, response.statusCode));
				}
				else
				{
					for (Object entity : unpushed)
					{
					}
				}
			}
		}
		else
		{
			Logger.logMessage(TAG, String.format("No repository found for push table '%s'", table));
		}

		return result;
	}

	private int pullTable(String table, String versionString)
	{
		int result = 0;

		String joinTable = joinsByTable.get(table);
		String locationTable = locationTablesByTable.get(table);

		SqliteConnection db = null;
		try
		{
			try
			{
				db = connector.getConnection();
			}
			catch (Exception e)
			{
				throw new com.solvito.android.database.Exception("Could not open database file for sync", e);
			}
			String s_lastUpdated = null;

			if (joinTable == null) {
				// With a join table, the newest lastUpdated is taken over the natural join of both
				// tables.
				s_lastUpdated = String.format("SELECT MAX(lastUpdated) FROM %s", table);
			}
			else {
				s_lastUpdated = String.format("SELECT MAX(lastUpdated) FROM %s NATURAL JOIN %s", table, joinTable);
			}

			SqliteCursor c = null;

			long lastUpdated = -1;

			try
			{
				c = db.query(s_lastUpdated);
				lastUpdated = c.getLong(0);
			}
			catch (Exception e)
			{
				// If the query fails (for example, the table does not exist yet), pulling starts
				// from 0, which fetches everything.
				lastUpdated = 0;
			}
			finally
			{
				if (c != null)
				{
					// close the cursor whenever
					try
					{
						c.close();
					}
					catch (Exception e1)
					{
						Logger.logError(TAG, "Cannot close lastUpdated query", e1);
					}
				}
			}

			boolean done = false;
			int page = 0;
			// expected row counts reported by the server
			List<Integer> integrityCounts = new ArrayList<Integer>();

			while (!done)
			{
				// Projection data is requested only while the progress has no page count yet,
				// normally just on the first page of a run.
				boolean getInitialPageCount = (progress != null && progress.getPageCount() == 0);

				String getUrl = String.format(US_LOCALE, urlFormat, table,
						lastUpdated, page);

				if (getInitialPageCount)
				{
					getUrl += String.format(US_LOCALE, "&projection=true&projectionTables=%s",
							versionString);
				}
				
				JsonFactory jpf = new ObjectMapper().getJsonFactory();
				JsonNode plainTree = null;
				
				try
				{
					JsonParser parser = jpf.createJsonParser(httpClient.get(getUrl));

					// The status code is read after the GET body has been obtained, so it belongs
					// to this request.
					result = this.httpClient.getLastStatusCode();

					if (result == 403 || result == 401)
					{
						// Returning here leaves any earlier pages committed; no transaction is
						// open yet for this page.
						return 3;
					}
					
					//read all into memory at once
					ObjectCodec oc = parser.getCodec();
					if (oc == null)
					{
					    throw new IllegalStateException("No ObjectCodec defined for the parser, can not deserialize JSON into JsonNode tree");
					}
					plainTree = oc.readTree(parser);
				}
				catch (Exception e)
				{
					Logger.logError(TAG, "Error connecting for sync", e);
					// Any network or parse failure ends this table with code 1, without touching
					// the database for this page.
					return 1;
				}

				if (plainTree != null)
				{
					if (plainTree.get("more_results") != null)
					{
						// The server's more_results flag ends the loop when false; if it is
						// missing, the response is treated as a failure.
						done = !plainTree.get("more_results").getBooleanValue();
					}
					else
					{
						return 1;
					}
				}
				else
				{
					return 1;
				}

				if (getInitialPageCount)
				{
					int projectionPageCount = 0;
					JsonNode pages = plainTree.get("projectionPages");
					
					
					if (pages != null)
					{
						// A missing projectionPages value leaves the page count at 0.
						projectionPageCount = pages.getIntValue();
					}

					progress.setPageCount(projectionPageCount);
				}

				try
				{
					// Each page is applied atomically: its inserts and deletes commit together or
					// not at all.
					db.execute("BEGIN");
				}
				catch (com.solvito.android.kksqlite.Exception e1)
				{
					throw new com.solvito.android.database.Exception("Could not start transaction", e1);
				}

				for (Iterator<JsonNode> iterator = plainTree.get("changed").getElements(); iterator.hasNext();)
				{
					JsonNode changed = iterator.next();

					SqliteStatement st = null;

					try
					{
						// insert or replace
						st = prepareStatement(4, table, changed, db);
						st.execute();
					}
					catch (com.solvito.android.kksqlite.Exception e)
					{
						throw new com.solvito.android.database.Exception("Could not execute statement", e);
					}
					finally
					{
						// Finalize the remaining components.
						if (st != null)
						{
							try
							{
								st.finalizeStatement();
							}
							catch (com.solvito.android.kksqlite.Exception e)
							{
								// failures to finalize are ignored
							}
						}
					}

					if (joinTable != null)
					{
						try
						{
							// The same JSON node is written into the join table; prepareStatement
							// picks only that table's configured columns.
							st = prepareStatement(4, joinTable, changed, db);
							st.execute();
						}
						catch (com.solvito.android.kksqlite.Exception e)
						{
							throw new com.solvito.android.database.Exception("Could not execute statement", e);
						}
						finally
						{
							// Finalize the remaining components.
							if (st != null)
							{
								try
								{
									st.finalizeStatement();
								}
								catch (com.solvito.android.kksqlite.Exception e)
								{
									// failures to finalize are ignored
								}
							}
						}
					}

					if (locationTable != null)
					{
						try
						{
							st = prepareStatement(4, locationTable, changed, db);
							st.execute();
						}
						catch (com.solvito.android.kksqlite.Exception e)
						{
							throw new com.solvito.android.database.Exception("Could not execute statement", e);
						}
						finally
						{
							// Finalize the remaining components.
							if (st != null)
							{
								try
								{
									st.finalizeStatement();
								}
								catch (com.solvito.android.kksqlite.Exception e)
								{
									// failures to finalize are ignored
								}
							}
						}
					}
				}
				// Deletions are applied inside the same transaction as the page's changes.
				applyDeletes(plainTree.get("deleted").getElements(), db, table);

				try
				{
					db.execute("COMMIT");
				}
				catch (com.solvito.android.kksqlite.Exception e)
				{
					// Records whether the rollback after a failed commit worked, so the thrown
					// message can say SUCCESS or FAILURE.
					boolean rollback_success = false;
					try {
						db.execute("ROLLBACK");
						rollback_success = true;
					}
					catch (com.solvito.android.kksqlite.Exception e1) {
						// the rollback failure is reported in the message below
					}

					throw new com.solvito.android.database.Exception(
							"Could not commit transaction. Rollback "
									+ (rollback_success ? "SUCCESS"
											: "FAILURE"), e);
				}

				page++;
				// we only do one now
				integrityCounts.clear();
			
				// Reads the first element of the page's integrity array as the expected row count.
				integrityCounts.add(plainTree.get("integrity").get(0).getIntValue());

				if (progress != null)
				{
					progress.pageCompleted();
				}
			}

			// Runs after all pages are committed; a mismatch gives code 2, which syncTables
			// records without stopping.
			if (!integrityMatches(table, integrityCounts, db))
			{
				result = 2;
			}
			else
			{
				result = 0;
			}

			if (progress != null)
			{
				progress.setResult(result);
			}
		}
		catch (Throwable t)
		{
			// a page left open is rolled back; database exceptions reach the caller without being declared
			if (db != null)
			{
				try
				{
					// Rolls back a page whose transaction is still open when something throws.
					db.execute("ROLLBACK");
				}
				catch (com.solvito.android.kksqlite.Exception e)
				{
					// without an open page there is nothing to roll back
				}
			}
			// sneakyThrow always throws, so this throw statement is never reached; it only
			// satisfies the compiler.
			throw sneakyThrow(t);
		}

		return result;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// Because of type erasure, the cast to T is unchecked, so any Throwable, checked or not,
		// propagates without being declared.
		throw (T) thrown;
	}
	
	private static boolean integrityMatches(String table,
			List<Integer> integrityCounts, SqliteConnection db)
			throws com.solvito.android.database.Exception
	{
		boolean result = false;
		SqliteCursor c = null;
		int count = 0;
		boolean hasCount = false;

		// get a cursor to do the query
		String query = String.format("SELECT COUNT(*) FROM %s", table);

		try
		{
			c = db.query(query);
			if (!c.isEmpty())
			{
				count = c.getInt(0);
				hasCount = true;
			}
		}
		catch (Exception e)
		{
			// Any query failure is wrapped without its cause; only the query text reaches the
			// message.
			throw new com.solvito.android.database.Exception("Could not prepare statement: " + query);
		}
		finally
		{
			if (c != null)
			{
				try
				{
					c.close();
				}
				catch (Exception e)
				{
					Logger.logError(TAG, "Could not close integrity query", e);
				}
			}
		}

		int expected = 0;

		if (integrityCounts.size() > 0)
		{
			expected = integrityCounts.get(0);
		}

		if (hasCount && count == expected)
		{
			result = true;
		}

		return result;
	}

	private void applyDeletes(
			Iterator<JsonNode> iterator,
			SqliteConnection db, String table)
			throws com.solvito.android.database.Exception
	{
		while (iterator.hasNext())
		{
			JsonNode deleted = iterator.next();

			String join = joinsByTable.get(table);
			String locationTable = locationTablesByTable.get(table);
			// The timestamp is read from the join table when one exists, matching where pullTable
			// reads lastUpdated.
			String targetTable = join == null ? table : join;

			long targetId = deleted.get("targetId").getLongValue();
			long lastUpdated = -1;
			boolean found = false;
			SqliteCursor c = null;

			//first read the last updated date for this item
			String query = "SELECT lastUpdated FROM " + targetTable + " WHERE oid = " + targetId;

			try
			{
				c = db.query(query);

				if (!c.isEmpty())
				{
					lastUpdated = c.getLong(0);
					found = true;
				}
			}
			catch (com.solvito.android.kksqlite.Exception e)
			{
				Logger.logError(TAG, "Exception checking lastUpdated", e);
			}
			finally
			{
				//close the cursor whenever
				if (c != null) {
					try {
						c.close();
					}
					catch (Exception e) {
						// failures to close are ignored
					}
				}
			}

			// records missing locally or that could not be read are left alone
			if (!found)
			{
				continue;
			}

			// keep records updated on or after the deletion was created
			if (lastUpdated >= deleted.get("created").getLongValue())
			{
				continue;
			}

			// The progress is marked before the delete statements run, so a failing delete still
			// leaves the id marked.
			progress.markDeleted(targetId);

			// the local record predates the deletion, so remove it
			SqliteStatement st = prepareStatement(3, table, deleted, db);

			try
			{
				st.execute();
			}
			catch (com.solvito.android.kksqlite.Exception e)
			{
				throw new com.solvito.android.database.Exception("Could not execute delete statement");
			}
			finally
			{
				// Finalize the remaining components.
				try
				{
					st.finalizeStatement();
				}
				catch (com.solvito.android.kksqlite.Exception e)
				{
					// failures to finalize are ignored
				}
			}

			if (join != null)
			{
				st = prepareStatement(3, join, deleted, db);

				try
				{
					st.execute();
				}
				catch (com.solvito.android.kksqlite.Exception e)
				{
					throw new com.solvito.android.database.Exception("Could not execute delete join statement");
				}
				finally
				{
					// Finalize the remaining components.
					try
					{
						st.finalizeStatement();
					}
					catch (com.solvito.android.kksqlite.Exception e)
					{
						// failures to finalize are ignored
					}
				}
			}

			if (locationTable != null)
			{
				st = prepareStatement(3, locationTable, deleted, db);

				try
				{
					st.execute();
				}
				catch (com.solvito.android.kksqlite.Exception e)
				{
					throw new com.solvito.android.database.Exception("Could not execute delete location statement");
				}
				finally
				{
					// finalize the remaining components
					try
					{
						st.finalizeStatement();
					}
					catch (com.solvito.android.kksqlite.Exception e)
					{
						// failures to finalize are ignored
					}
				}
			}
		}
	}

	/**
	 * Builds the list of table versions sent as projectionTables.
	 * 
	 * @param tables
	 *            A sorted list of tables.
	 * @return The comma separated "table:version" list.
	 */
	private String buildVersionString(List<String> tables)
	{
		StringBuilder sb = new StringBuilder();

		SqliteConnection db = null;
		try
		{
			// If the connection cannot be opened, db stays null and each query below fails and is
			// caught.
			db = connector.getConnection();
		}
		catch (Exception e)
		{
			// without a connection every table version reads as -1
		}

		for (String table : tables)
		{
			String join = joinsByTable.get(table);

			// Reads the same MAX(lastUpdated) expression as pullTable, so the reported version
			// matches the pull's starting point.
			String altTableVersionQuery = join == null ? String.format("SELECT MAX(lastUpdated) FROM %s", table)
					: String.format("SELECT MAX(lastUpdated) FROM %s NATURAL JOIN %s", table, join);

			long tableVersion;
			SqliteCursor c = null;

			try
			{
				c = db.query(altTableVersionQuery);
				tableVersion = c.getLong(0);
			}
			catch (Exception e)
			{
				tableVersion = -1;
			}
			finally
			{
				if (c != null)
				{
					// close this cursor when we are done with it
					try
					{
						c.close();
					}
					catch (Exception e)
					{
						Logger.logError(TAG, "Cannot close lastUpdated query", e);
					}
				}
			}

			// For example, tables a and b with versions 10 and -1 produce "a:10,b:-1," before the
			// comma is trimmed; an empty list returns "".
			sb.append(String.format("%s:%d,", table, tableVersion));
		}

		// drop the trailing comma
		return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
	}

	private SqliteStatement prepareStatement(int type, String table, JsonNode o, SqliteConnection db)
			throws com.solvito.android.database.Exception
	{
		int i = 1;
		// The same column list drives both the SQL text and the binding loop below, so placeholder
		// positions line up with the columns.
		List<String> columnNames = new ArrayList<String>(((Map<String,String>) columnsByTable.get(table)).keySet());

		String query = "";

		switch (type)
		{
			case 4: // insert or replace
			case 1: // insert
				String columns = "";
				// Starts with one placeholder and adds one per column, giving columns plus one for
				// oid; for columns name and age that is three placeholders matching "name, age,
				// oid".
				String values = " ? ";

				// build up the list of fields and values
				Iterator<String> iterator = columnNames.iterator();

				while (iterator.hasNext())
				{
					String column = iterator.next();
					columns += " " + column + " , ";
				}

				// remember to add the oid!
				columns += " oid";

				for (int index = 0; index < ((Map) columnsByTable.get(table)).size(); index++)
				{
					values += ", ? ";
				}

				String insert_type = "INSERT";

				if (type == 4)
				{
					insert_type = "INSERT OR REPLACE";
				}

				query = insert_type + " INTO " + table + " ("

				+ columns + ") VALUES(" + values + ")";
				break;

			case 2: // update
				String updates = "";

				boolean first = true;

				// and all the keys and values
				for (String field : columnNames)
				{
					if (!first)
					{
						updates += ", ";
					}
					else
					{
						first = false;
					}

					updates += field + "=?";
				}

				// Columns take placeholders 1 to n and oid takes n+1, which matches the binding
				// order below.
				query = "UPDATE " + table + " SET " + updates + " WHERE oid = ?";
				break;

			case 3: // delete
				query = "DELETE FROM " + table + " WHERE oid = ?";
				break;

			default:
				throw new com.solvito.android.database.Exception("Tried to create an invalid statement type: " + type);
		}

		SqliteStatement st = null;
		try
		{
			st = db.prepare(query);
		}
		catch (com.solvito.android.kksqlite.Exception e)
		{
			throw new com.solvito.android.database.Exception("Could not prepare a statement " + query, e);
		}

		// Append values to the insert and update queries
		if (type != 3)
		{
			// Binds the columns from index 1; each value is the node's field with the same name as
			// the column.
			for (String field : columnNames)
			{
				bindValue(o.get(field), field, table, i, st);
				i++;
			}
		}

		// Bind the oid: the target id for deletes, otherwise the entity id
		if (type == 3)
		{
			// For deletes, i is still 1, so the single placeholder gets the targetId.
			bindValue(o.get("targetId"), "oid", table, i, st);
		}
		else
		{
			bindValue(o.get("id"), "oid", table, i, st);
		}
		return st;
	}

	private void bindValue(JsonNode o, String field,
			String table, int i, SqliteStatement st) throws com.solvito.android.database.Exception
	{
		if (o == null)
		{
			// A field missing from the JSON leaves its parameter unbound rather than failing.
			return;
		}

		String type = null;

		if (field.equals("oid"))
		{
			type = "BIGINT";
		}
		else
		{
			type = ((Map<String, Object>) columnsByTable.get(table)).get(field).toString().toUpperCase();
		}

		if (type == null)
		{
			throw new com.solvito.android.database.Exception("Could not determine the type of a column - does it exists (" + type + ")?");
		}

		try
		{
			if (type.equals("VARCHAR"))
			{
				st.bindString(i, o.getTextValue());
			}
			else if (type.equals("INT"))
			{
				// INT columns accept JSON booleans as 1 or 0, as well as numbers; any other node
				// kind throws.
				if (o instanceof BooleanNode)
				{
					st.bindInt(i, (o.getBooleanValue() ? 1 : 0));
				}
				else if (o instanceof NumericNode)
				{
					st.bindInt(i, o.getIntValue());
				}
				else
				{
					throw new com.solvito.android.database.Exception("expected an INT column to be decoded in this Node, but failed to hit a BooleanNode or a NumericNode " + type);
				}
			}
			else if (type.equals("BIGINT"))
			{
				st.bindLong(i, o.getLongValue());
			}
			else if (type.equals("GEOMETRY"))
			{
				// Geometry values are bound as their JSON text.
				st.bindString(i, o.getTextValue());
			}
			else if (type.equals("DOUBLE"))
			{
				st.bindDouble(i, o.getDoubleValue());
			}
			else
			{
				throw new com.solvito.android.database.Exception("Unsupported column type " + type);
			}
		}
		catch (com.solvito.android.kksqlite.Exception e)
		{
			throw new com.solvito.android.database.Exception("Could not bind a variable", e);
		}
	}
}
