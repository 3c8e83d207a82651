/*
 * Defines the Room entity for one listening-history record. Fields with @ColumnInfo map to the
 * named columns; the rest use their field names as column names. Strings default to empty rather
 * than null. Room reaches the private fields through the getters and setters.
 */
package com.e5837972.kgt.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the listening history (table history_item, one row per history_id). lastListenTime is
 * in milliseconds, lastBreakTime (where playing stopped) in seconds.
 */
@Entity(tableName = "history_item")
public class HistoryItem {
    /**
     * The key must be non-null for Room and starts empty, so each item needs its own id before
     * insert. Rows with the same history_id are the same row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "history_id")
    private String itemId = "";
    /**
     * In SQLite, dj and album are stored as 0 or 1 in the columns isdj and isalbum.
     */
    @ColumnInfo(name = "isdj")
    private boolean dj;
    @ColumnInfo(name = "isalbum")
    private boolean album;
    @ColumnInfo(name = "AlbumId")
    private String albumId = "";
    /**
     * The field is lastListenTime but the column is destroy_time, so queries must use the column
     * name.
     */
    @ColumnInfo(name = "destroy_time")
    private long lastListenTime;
    private String itemTitle = "";
    private String itemImagePath = "";
    private String albumAuthor = "";
    private String trackId = "";
    private String trackTitle = "";
    private String trackurl = "";
    private int sortid;
    private int lastBreakTime;

    @NonNull
    public String getItemId() {
        return itemId;
    }

    public void setItemId(@NonNull String itemId) {
        this.itemId = itemId;
    }

    public boolean getDj() {
        return dj;
    }

    public void setDj(boolean dj) {
        this.dj = dj;
    }

    public boolean getAlbum() {
        return album;
    }

    public void setAlbum(boolean album) {
        this.album = album;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public long getLastListenTime() {
        return lastListenTime;
    }

    public void setLastListenTime(long lastListenTime) {
        this.lastListenTime = lastListenTime;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public String getAlbumAuthor() {
        return albumAuthor;
    }

    public void setAlbumAuthor(String albumAuthor) {
        this.albumAuthor = albumAuthor;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getTrackTitle() {
        return trackTitle;
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public String getTrackurl() {
        return trackurl;
    }

    public void setTrackurl(String trackurl) {
        this.trackurl = trackurl;
    }

    public int getSortid() {
        return sortid;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public int getLastBreakTime() {
        return lastBreakTime;
    }

    public void setLastBreakTime(int lastBreakTime) {
        this.lastBreakTime = lastBreakTime;
    }
}
