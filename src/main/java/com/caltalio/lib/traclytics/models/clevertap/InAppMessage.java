package com.caltalio.lib.traclytics.models.clevertap;

import java.io.Serializable;
import java.util.ArrayList;

// A news item of the CleverTap app inbox, read with Gson from the inbox message's data.
public class InAppMessage implements Serializable {

    private String id;
    private String title;
    private String body;
    private String thumbnail;
    private Media media;
    private ArrayList<String> tags = new ArrayList<>();
    private boolean isRead;
    private int likeCount;
    private int shareCount;

    public InAppMessage(String id, String title, String body, String thumbnail, Media media, ArrayList<String> tags) {
        this.id = id;
        this.title = title;
        this.body = body;
        this.thumbnail = thumbnail;
        this.media = media;
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public void setMessageId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Media getMedia() {
        return media;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public boolean isRead() {
        return isRead;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public static class Media implements Serializable {

        private String url;

        public Media(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }
}
