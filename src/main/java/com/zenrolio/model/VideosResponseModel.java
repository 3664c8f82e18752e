package com.zenrolio.model;

import java.util.ArrayList;

/** A category's cached list: the videos so far and the token of the page after them ("" at the end). */
public class VideosResponseModel {
    private ArrayList<VideoIndexItem> data = new ArrayList<>();
    private String nextPageToken = "";

    public ArrayList<VideoIndexItem> getData() {
        return data;
    }

    public void setData(ArrayList<VideoIndexItem> data) {
        this.data = data;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
