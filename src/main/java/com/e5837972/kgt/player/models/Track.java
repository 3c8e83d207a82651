/*
 * Plain data holder for one queued song. The constructor fills every field and only getters
 * follow, so code here never changes a Track after it is built. Gson writes and reads these
 * objects when the queue is saved to the settings and restored from them.
 */
package com.e5837972.kgt.player.models;

/**
 * A song in the player's queue. For the server's songs mediaStoreId and songid are the negative
 * song id (DJ songs) and trackId the song id; durations are in seconds.
 */
public class Track {
    private long id;
    /**
     * The queue is keyed by mediaStoreId: addQueueItems skips a track whose id is already queued,
     * and the last played track is remembered by it.
     */
    private int mediaStoreId;
    private String title;
    private String artist;
    private String path;
    private int duration;
    private String album;
    private String coverArt;
    private int playListId;
    private int trackId;
    private int songid;
    private int orderInPlaylist;

    public Track(long id, int mediaStoreId, String title, String artist, String path, int duration, String album,
                 String coverArt, int playListId, int trackId, int songid, int orderInPlaylist) {
        this.id = id;
        this.mediaStoreId = mediaStoreId;
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.duration = duration;
        this.album = album;
        this.coverArt = coverArt;
        this.playListId = playListId;
        this.trackId = trackId;
        this.songid = songid;
        this.orderInPlaylist = orderInPlaylist;
    }

    public int getMediaStoreId() {
        return mediaStoreId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getCoverArt() {
        return coverArt;
    }

    public int getTrackId() {
        return trackId;
    }

    public int getSongid() {
        return songid;
    }
}
