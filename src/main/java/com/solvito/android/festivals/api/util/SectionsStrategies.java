/*
 * Holds the strategies that split result lists into sections. NONE keeps a single untitled
 * section, Sqlite3InitialLetterSection groups entities by first letter, and DaySection groups
 * performances by festival day. Each maps a row to an int id, and getSectionTitle is built from
 * that id alone.
 */
package com.solvito.android.festivals.api.util;

import com.solvito.android.database.Entity;
import com.solvito.android.festivals.api.Configuration;
import com.solvito.android.festivals.api.model.Listing;
import com.solvito.android.festivals.api.model.Performance;

import java.text.ParseException;
import java.util.Date;

import unnamed.Article;
import unnamed.HeaderEntity;

/**
 * The section strategies of the result lists.
 */
public final class SectionsStrategies {

    /** One unsectioned list. */
    public static final SectionsStrategy NONE = new SectionsStrategy() {
        @Override
        public boolean isSectioned() {
            return false;
        }

        @Override
        public int getSectionId(Object item) {
            // Every row shares id 0, and there is no title to show.
            return 0;
        }

        @Override
        public String getSectionTitle(int sectionId) {
            return null;
        }
    };

    private SectionsStrategies() {
    }

    /**
     * Sections by the upper-case initial letter of the name, as SQLite's NOCASE order groups them;
     * names starting with anything but a letter share the section "#".
     */
    public static final class Sqlite3InitialLetterSection implements SectionsStrategy {

        @Override
        public boolean isSectioned() {
            return true;
        }

        @Override
        public int getSectionId(Object item) {
            // The section letter's char code fits an int, e.g. "abbey" gives 'A', which is 65, and
            // getSectionTitle(65) returns "A".
            return (int) sectionIdOf((Entity) item);
        }

        public long sectionIdOf(Entity entity) {
            // Header rows, listings and articles each keep their name in a different place; any
            // other entity keeps name null and falls into "#".
            String name = null;
            if (entity instanceof HeaderEntity) {
                name = ((HeaderEntity) entity).getHeaderName();
            } else if (entity instanceof Listing) {
                name = ((Listing) entity).name;
            } else if (entity instanceof Article) {
                name = ((Article) entity).title;
            }
            if (name == null || name.length() == 0 || !Character.isLetter(name.charAt(0))) {
                // Empty names, and names that start with a digit or symbol such as "1984", all go
                // to '#', which is 35.
                return '#';
            }
            return Character.toUpperCase(name.charAt(0));
        }

        @Override
        public String getSectionTitle(int sectionId) {
            return String.valueOf((char) sectionId);
        }
    }

    /**
     * Sections performances by festival day (yyyyMMdd in the festival's time zone); a performance
     * before 05:00 belongs to the day before.
     */
    public static final class DaySection implements SectionsStrategy {

        @Override
        public boolean isSectioned() {
            return true;
        }

        @Override
        public int getSectionId(Object item) {
            Date day = Configuration.shiftToPreviousDay(((Performance) item).getStartDate());
            // The eight digits fit an int, and later days give larger ids, so the ids sort in date
            // order.
            return Integer.parseInt(Configuration.createDateFormat("yyyyMMdd").format(day));
        }

        @Override
        public String getSectionTitle(int sectionId) {
            try {
                // Parses the id back with the same pattern to get the day; an int that
                // getSectionId did not produce ends in IllegalArgumentException.
                Date day = Configuration.createDateFormat("yyyyMMdd").parse(String.valueOf(sectionId));
                return Configuration.createDateFormat("EEEE d MMMM").format(day);
            } catch (ParseException e) {
                throw new IllegalArgumentException("Not a day: " + sectionId, e);
            }
        }
    }
}
