// Stand-in for com.google.firebase.Timestamp of Cloud Firestore (not served): a point in time
// kept to the millisecond, as the Firestore stand-in stores it.
package com.google.firebase;

import java.util.Date;

public class Timestamp {

    private final long millis;

    public Timestamp(Date date) {
        millis = date.getTime();
    }

    public Date toDate() {
        return new Date(millis);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Timestamp && ((Timestamp) other).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }
}
