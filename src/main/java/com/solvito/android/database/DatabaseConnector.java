package com.solvito.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvito.android.kksqlite.SqliteConnection;

/**
 * The festival database file: created with the tables of Schema when first opened, and created
 * anew when the schema version changes.
 */
public class DatabaseConnector extends SQLiteOpenHelper
{
	public DatabaseConnector(Context context, String name)
	{
		super(context, name, null, Schema.getVersion());
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		Schema.create(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		Schema.drop(db);
		Schema.create(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		onUpgrade(db, oldVersion, newVersion);
	}

	public SqliteConnection getConnection()
	{
		return new SqliteConnection(getWritableDatabase());
	}
}
