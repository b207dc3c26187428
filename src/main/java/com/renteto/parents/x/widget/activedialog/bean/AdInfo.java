package com.renteto.parents.x.widget.activedialog.bean;

/**
 * One advert of the home page's advert dialog: its picture and the page it opens.
 */
public class AdInfo {
    private String id;
    private String imageUrl;
    private String url;

    public AdInfo() {
    }

    public AdInfo(String id, String imageUrl, String url) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
