package com.zenrolio.model;

import java.util.ArrayList;

/**
 * One category's JSON: {"data": [{"original": ..., "thumbnail": ...}, ...]}.
 */
public class OnlineImagesDataModel {

    private ArrayList<OnlineImagesData> data = new ArrayList<>();

    public ArrayList<OnlineImagesData> getData() {
        return data;
    }
}
