package com.zenrolio.model;

/** One video of a list: its id on the video service, its title and its thumbnail address. */
public class VideoIndexItem {
    public String id;
    public String title;
    public String thumb;

    public VideoIndexItem(String id, String title, String thumb) {
        this.id = id;
        this.title = title;
        this.thumb = thumb;
    }
}
