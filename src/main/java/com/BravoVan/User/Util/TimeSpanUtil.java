/*
 * Turns the time elapsed since a moment into a rough phrase like "3 minutes ago". The Date and
 * millisecond overloads measure the gap to the current clock in whole seconds, and the int
 * overload picks the first bucket whose threshold the gap falls below.
 */
package com.BravoVan.User.Util;

import java.util.Date;

public final class TimeSpanUtil {

    private static int ONE_HOUR_IN_SECONDS = 60 * 60;
    private static int ONE_DAY_IN_SECONDS = ONE_HOUR_IN_SECONDS * 24;

    /**
     * Throws on every call, so only the static methods are usable.
     */
    public TimeSpanUtil() {
        throw new AssertionError("not intended to be instantiated.");
    }

    public static String toTimeSpanString(Date date) {
        return toTimeSpanString(date.getTime());
    }

    public static String toTimeSpanString(long milliseconds) {

        // convert delta (the timespan between now and the supplied time) to seconds
        int deltaInSeconds = (int) ((System.currentTimeMillis() - milliseconds) / 1000);

        return toTimeSpanString(deltaInSeconds);
    }

    public static String toTimeSpanString(int deltaInSeconds) {

        // Under a minute the labels are coarse: 25 s reads "30 seconds ago", and a zero or
        // negative gap reads "5 seconds ago".
        if (deltaInSeconds < 5) {
            return "5 seconds ago";
        } else if (deltaInSeconds < 10) {
            return "10 seconds ago";
        } else if (deltaInSeconds < 20) {
            return "20 seconds ago";
        } else if (deltaInSeconds < 40) {
            return "30 seconds ago";
        } else if (deltaInSeconds < 50) {
            return "40 seconds ago";
        } else if (deltaInSeconds < 60) {
            return "50 seconds ago";
        } else if (deltaInSeconds < 45 * 60) {
            // Floors to whole minutes: 150 s gives 2 minutes.
            int minutes = deltaInSeconds / 60;

            if (minutes == 1) {
                return "1 minute ago";
            } else {
                return minutes + " minutes ago";
            }
        } else if (deltaInSeconds < 105 * 60) {
            return "1 hour ago";
        } else if (deltaInSeconds < ONE_DAY_IN_SECONDS) {
            // Adding 15 minutes makes 45 minutes past an hour round up: 9900 s gives 3, and 86399
            // s gives 24, which falls through to "1 day ago".
            int hours = (deltaInSeconds + 15 * 60) / (ONE_HOUR_IN_SECONDS);

            if(hours < 24) {
                return hours + " hours ago";
            }
        }

        if (deltaInSeconds < ONE_DAY_IN_SECONDS * 2) {
            return "1 day ago";
        }

        int days = deltaInSeconds / ONE_DAY_IN_SECONDS;

        return days + " days ago";
    }
}
