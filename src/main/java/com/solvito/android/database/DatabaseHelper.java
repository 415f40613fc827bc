package com.solvito.android.database;

import com.solvito.android.kksqlite.SqliteConnection;
import com.solvito.android.kksqlite.SqliteCursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads and writes entities through a DatabaseConnector, and builds sort orders.
 * <p>
 * A query on an entity reads its table (natural-joined with the table its schema joins, e.g.
 * Event with Listing). Other tables named as "Table.column" in the condition or the sort order
 * are joined to it: by a column of one named after the other in lower case (Performance.event,
 * ListingCategory.listing), or through the first table of the schema that joins that table
 * (Performance.event leads to Listing). A joined table shows its columns except oid and lastUpdated, so plain column names
 * keep meaning the entity's own.
 */
public class DatabaseHelper
{
	private static final Pattern TABLE_REFERENCE = Pattern.compile("\\b([A-Z][A-Za-z0-9_]*)\\.[A-Za-z_]");
	private static final Pattern DIRECTION = Pattern.compile("(?i)^(.*?)(\\s+(ASC|DESC))?\\s*$");

	private final DatabaseConnector connector;

	public DatabaseHelper()
	{
		this(null);
	}

	public DatabaseHelper(DatabaseConnector connector)
	{
		this.connector = connector;
	}

	public static SortOrder orderBy(int limit, String column)
	{
		return new SortOrder(column, limit);
	}

	/**
	 * Orders by the column compared without case; a trailing ASC or DESC is kept.
	 */
	public static SortOrder orderByIgnoreCase(int limit, String column)
	{
		Matcher matcher = DIRECTION.matcher(column);
		matcher.matches();
		String direction = matcher.group(2) == null ? "" : matcher.group(2);
		return new SortOrder(matcher.group(1) + " COLLATE NOCASE" + direction, limit);
	}

	/**
	 * Nearest first, by the position of the place joined as "l" (see JoinBuilder).
	 */
	public static SortOrder orderByDistance(int limit, Point point)
	{
		return new SortOrder(distance(), limit, distanceArgs(point));
	}

	/**
	 * Nearest first, and at the same distance the earlier performance first.
	 */
	public static SortOrder orderByDistanceAndDate(int limit, Point point)
	{
		return new SortOrder(distance() + ", Performance.startTime", limit, distanceArgs(point));
	}

	private static String distance()
	{
		// squared degrees, the longitude difference scaled by cos(latitude)^2
		return "(l.latitude - ?) * (l.latitude - ?) + (l.longitude - ?) * (l.longitude - ?) * ?";
	}

	private static Object[] distanceArgs(Point point)
	{
		double cos = Math.cos(Math.toRadians(point.latitude));
		return new Object[] {point.latitude, point.latitude, point.longitude, point.longitude, cos * cos};
	}

	/**
	 * Reads a sort order back from SortOrder.serialize.
	 *
	 * @return the sort order, or null for null text
	 */
	public SortOrder parseSortOrder(String text)
	{
		return text == null ? null : SortOrder.parse(text);
	}

	/**
	 * Throws unless the database was created for the given schema version.
	 */
	public void checkVersion(int version) throws Exception
	{
		int current = (int) readLong("PRAGMA user_version");
		if (current != version)
		{
			throw new Exception("The database has schema version " + current + ", not " + version);
		}
	}

	/**
	 * The entities matching the condition, in the sort order; with a paged sort order, its next
	 * page. A null condition matches every row.
	 */
	public <T extends Entity> List<T> query(Class<T> type, Condition where, SortOrder order, Join join) throws Exception
	{
		String table = type.getSimpleName();
		List<Field> fields = columnFields(type);
		StringBuilder select = new StringBuilder("SELECT DISTINCT ").append(table).append(".oid AS oid");
		for (Field field : fields)
		{
			select.append(", ").append(tableOf(table, field.getName())).append('.').append(field.getName())
					.append(" AS ").append(field.getName());
		}
		List<Object> args = new ArrayList<Object>();
		String sql = select.append(from(table, where, order, join, args, true)).toString();
		List<T> result = new ArrayList<T>();
		SqliteCursor cursor = run(sql, args);
		try
		{
			if (!cursor.isEmpty())
			{
				do
				{
					result.add(read(type, fields, cursor));
				}
				while (cursor.next());
			}
		}
		finally
		{
			cursor.close();
		}
		return result;
	}

	/**
	 * The oids of all entities matching the condition, in the sort order (not paged).
	 */
	public List<Long> queryIds(Class<? extends Entity> type, Condition where, SortOrder order, Join join) throws Exception
	{
		String table = type.getSimpleName();
		List<Object> args = new ArrayList<Object>();
		String sql = "SELECT DISTINCT " + table + ".oid" + from(table, where, order, join, args, false);
		List<Long> result = new ArrayList<Long>();
		SqliteCursor cursor = run(sql, args);
		try
		{
			if (!cursor.isEmpty())
			{
				do
				{
					result.add(cursor.getLong(0));
				}
				while (cursor.next());
			}
		}
		finally
		{
			cursor.close();
		}
		return result;
	}

	/**
	 * @return the entity with this oid, or null
	 */
	public <T extends Entity> T load(Class<T> type, long oid) throws Exception
	{
		List<T> found = query(type, new Condition(type.getSimpleName() + ".oid = ?", oid), null, null);
		return found.isEmpty() ? null : found.get(0);
	}

	/**
	 * Writes the entity's columns to its table (and to the table that joins it), replacing the
	 * row of the same oid.
	 */
	public void save(Entity entity) throws Exception
	{
		String table = entity.getClass().getSimpleName();
		List<Field> fields = columnFields(entity.getClass());
		for (String target : new String[] {table, Schema.getJoin(table)})
		{
			if (target == null)
			{
				continue;
			}
			StringBuilder columns = new StringBuilder("oid");
			StringBuilder marks = new StringBuilder("?");
			List<Object> values = new ArrayList<Object>();
			values.add(entity.oid);
			for (Field field : fields)
			{
				if (Schema.getColumns(target).containsKey(field.getName()))
				{
					columns.append(", ").append(field.getName());
					marks.append(", ?");
					values.add(Condition.toSqlValue(get(field, entity)));
				}
			}
			try
			{
				connection().execute("INSERT OR REPLACE INTO " + target + " (" + columns + ") VALUES (" + marks + ")",
						values.toArray());
			}
			catch (com.solvito.android.kksqlite.Exception e)
			{
				throw new Exception("Could not save " + table + " " + entity.oid, e);
			}
		}
	}

	/**
	 * @return the smallest value of the column, 0 if there is none
	 */
	public long getMinValue(Class<? extends Entity> type, String column) throws Exception
	{
		return readLong("SELECT MIN(" + column + ")" + sourceOf(type.getSimpleName()));
	}

	/**
	 * @return the largest value of the column, 0 if there is none
	 */
	public long getMaxValue(Class<? extends Entity> type, String column) throws Exception
	{
		return readLong("SELECT MAX(" + column + ")" + sourceOf(type.getSimpleName()));
	}

	private long readLong(String sql) throws Exception
	{
		SqliteCursor cursor = run(sql, new ArrayList<Object>());
		try
		{
			return cursor.isEmpty() ? 0 : cursor.getLong(0);
		}
		finally
		{
			cursor.close();
		}
	}

	private SqliteConnection connection()
	{
		return connector.getConnection();
	}

	private SqliteCursor run(String sql, List<Object> args) throws Exception
	{
		try
		{
			return connection().query(sql, args.toArray());
		}
		catch (com.solvito.android.kksqlite.Exception e)
		{
			throw new Exception("Query failed: " + sql, e);
		}
	}

	private static String sourceOf(String table)
	{
		String join = Schema.getJoin(table);
		return " FROM " + table + (join == null ? "" : " NATURAL JOIN " + join);
	}

	/**
	 * FROM, joins, WHERE, ORDER BY and (when paged) LIMIT, adding the values of their ? to args.
	 */
	private static String from(String table, Condition where, SortOrder order, Join join, List<Object> args,
			boolean paged) throws Exception
	{
		StringBuilder sql = new StringBuilder(sourceOf(table));
		String references = (where == null ? "" : where.getSql()) + " " + (order == null ? "" : order.getClause());
		Set<String> joined = new LinkedHashSet<String>();
		joined.add(table);
		if (Schema.getJoin(table) != null)
		{
			joined.add(Schema.getJoin(table));
		}
		if (join != null)
		{
			joined.add(join.alias);
			sql.append(" JOIN ").append(view(join.table)).append(" AS ").append(join.alias).append(" ON ")
					.append(join.alias).append(".joinOid = ").append(link(table, join.table)).append(" AND ")
					.append(join.alias).append('.').append(join.requiredColumn).append(" IS NOT NULL");
		}
		Matcher matcher = TABLE_REFERENCE.matcher(references);
		while (matcher.find())
		{
			String other = matcher.group(1);
			if (!joined.contains(other) && Schema.hasTable(other))
			{
				joined.add(other);
				sql.append(" LEFT JOIN ").append(view(other)).append(" AS ").append(other).append(" ON ")
						.append(relation(table, other));
			}
		}
		if (where != null)
		{
			sql.append(" WHERE ").append(where.getSql());
			args.addAll(Arrays.asList(where.getArgs()));
		}
		if (order != null && order.getClause().length() > 0)
		{
			sql.append(" ORDER BY ").append(order.getClause());
			args.addAll(Arrays.asList(order.getArgs()));
			if (paged && order.getLimit() > 0)
			{
				sql.append(" LIMIT ? OFFSET ?");
				args.add(order.getLimit());
				args.add(order.nextPage());
			}
		}
		return sql.toString();
	}

	/**
	 * A joined table: its columns but oid (shown as joinOid) and lastUpdated.
	 */
	private static String view(String table)
	{
		StringBuilder sql = new StringBuilder("(SELECT oid AS joinOid");
		for (String column : Schema.getColumns(table).keySet())
		{
			if (!column.equals("lastUpdated"))
			{
				sql.append(", ").append(column);
			}
		}
		return sql.append(" FROM ").append(table).append(')').toString();
	}

	/**
	 * The expression of the entity row giving the oid of the other table's row.
	 */
	private static String link(String table, String other) throws Exception
	{
		if (other.equals(table) || other.equals(Schema.getJoin(table)))
		{
			return table + ".oid";
		}
		String column = lower(other);
		if (hasColumn(table, column))
		{
			return table + "." + column;
		}
		for (String middle : Schema.getTables().keySet())
		{
			if (other.equals(Schema.getJoin(middle)) && hasColumn(table, lower(middle)))
			{
				return table + "." + lower(middle);
			}
		}
		throw new Exception("No link from " + table + " to " + other);
	}

	private static String relation(String table, String other) throws Exception
	{
		for (String target : new String[] {table, Schema.getJoin(table)})
		{
			if (target != null && Schema.getColumns(other).containsKey(lower(target)))
			{
				return other + "." + lower(target) + " = " + table + ".oid";
			}
		}
		for (String column : Schema.getColumns(other).keySet())
		{
			if (Schema.hasTable(upper(column)))
			{
				try
				{
					return other + "." + column + " = " + link(table, upper(column));
				}
				catch (Exception e)
				{
					// try the next column
				}
			}
		}
		return other + ".joinOid = " + link(table, other);
	}

	private static boolean hasColumn(String table, String column)
	{
		String join = Schema.getJoin(table);
		return Schema.getColumns(table).containsKey(column) || join != null && Schema.getColumns(join).containsKey(column);
	}

	private static String tableOf(String table, String column) throws Exception
	{
		if (Schema.getColumns(table).containsKey(column))
		{
			return table;
		}
		String join = Schema.getJoin(table);
		if (join != null && Schema.getColumns(join).containsKey(column))
		{
			return join;
		}
		throw new Exception("No column " + column + " in " + table);
	}

	private static String lower(String table)
	{
		return table.substring(0, 1).toLowerCase(Locale.US) + table.substring(1);
	}

	private static String upper(String column)
	{
		return column.substring(0, 1).toUpperCase(Locale.US) + column.substring(1);
	}

	private static List<Field> columnFields(Class<?> type)
	{
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != null; c = c.getSuperclass())
		{
			for (Field field : c.getDeclaredFields())
			{
				if (field.isAnnotationPresent(Column.class) && !Modifier.isStatic(field.getModifiers()))
				{
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static Object get(Field field, Entity entity) throws Exception
	{
		try
		{
			return field.get(entity);
		}
		catch (IllegalAccessException e)
		{
			throw new Exception("Cannot read " + field, e);
		}
	}

	private static <T extends Entity> T read(Class<T> type, List<Field> fields, SqliteCursor cursor) throws Exception
	{
		try
		{
			Constructor<T> constructor = type.getDeclaredConstructor();
			constructor.setAccessible(true);
			T entity = constructor.newInstance();
			entity.oid = cursor.getLong(cursor.getColumnIndex("oid"));
			for (Field field : fields)
			{
				int index = cursor.getColumnIndex(field.getName());
				Class<?> kind = field.getType();
				if (cursor.isNull(index))
				{
					if (!kind.isPrimitive())
					{
						field.set(entity, null);
					}
				}
				else if (kind == String.class)
				{
					field.set(entity, cursor.getString(index));
				}
				else if (kind == long.class || kind == Long.class)
				{
					field.set(entity, cursor.getLong(index));
				}
				else if (kind == int.class || kind == Integer.class)
				{
					field.set(entity, cursor.getInt(index));
				}
				else if (kind == double.class || kind == Double.class)
				{
					field.set(entity, cursor.getDouble(index));
				}
				else if (kind == boolean.class || kind == Boolean.class)
				{
					field.set(entity, cursor.getLong(index) != 0);
				}
				else if (kind == Date.class)
				{
					field.set(entity, new Date(cursor.getLong(index)));
				}
				else
				{
					throw new Exception("Unsupported column type " + kind + " of " + field);
				}
			}
			return entity;
		}
		catch (ReflectiveOperationException e)
		{
			throw new Exception("Cannot create " + type, e);
		}
	}
}
