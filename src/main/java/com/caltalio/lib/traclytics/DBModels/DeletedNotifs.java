/*
 * Realm-persisted record of a deleted notification, keyed by id, holding its raw timestamp string
 * and a Date derived from it.
 */
package com.caltalio.lib.traclytics.DBModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DeletedNotifs extends RealmObject {

    @PrimaryKey
    private String id;

    private Date date;
    private String time_stamp;

    public Date getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
        // Only text before the first whitespace is parsed as yyyy-MM-dd, so a trailing clock time
        // is dropped; a null argument fails here.
        String date_string = time_stamp.split("\\s+")[0];
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            this.date = dateFormat.parse(date_string);
        }catch (ParseException e){
            // An unparseable prefix sets date to the current moment.
            Date date_cal = Calendar.getInstance().getTime();
            this.date = date_cal;
            e.printStackTrace();
        }
    }
}
