/*
 * A notification record that can be passed between screens as a Parcelable. writeToParcel and the
 * Parcel constructor must read and write the same field order, and CREATOR rebuilds instances from
 * a parcel.
 */
package com.sytelio.rephillips.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notification. content is HTML; hasRead is 1 once read. Goes to the detail screen as the
 * Parcelable extra "news".
 */
public class ModelNews implements Parcelable {
    int id;
    String date;
    String from;
    String subject;
    String content;
    int hasRead;

    /**
     * hasRead is not a parameter, so objects built here start with hasRead 0.
     */
    public ModelNews(int id, String date, String from, String subject, String content) {
        this.id = id;
        this.date = date;
        this.from = from;
        this.subject = subject;
        this.content = content;
    }

    /**
     * Reads in the order writeToParcel writes: id, date, from, subject, content, hasRead.
     */
    protected ModelNews(Parcel in) {
        id = in.readInt();
        date = in.readString();
        from = in.readString();
        subject = in.readString();
        content = in.readString();
        hasRead = in.readInt();
    }

    /**
     * Android looks this field up by name when reading the object back, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final Creator<ModelNews> CREATOR = new Creator<ModelNews>() {
        @Override
        public ModelNews createFromParcel(Parcel in) {
            return new ModelNews(in);
        }

        @Override
        public ModelNews[] newArray(int size) {
            // Returns an array of nulls of the requested length, used when reading arrays of news.
            return new ModelNews[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getFrom() {
        return from;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public int getHasRead() {
        return hasRead;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read at the same position in the Parcel
        // constructor; a mismatch shifts every later value.
        dest.writeInt(id);
        dest.writeString(date);
        dest.writeString(from);
        dest.writeString(subject);
        dest.writeString(content);
        dest.writeInt(hasRead);
    }
}
