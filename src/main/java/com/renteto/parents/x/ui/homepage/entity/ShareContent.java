package com.renteto.parents.x.ui.homepage.entity;

import com.renteto.parents.api.ApiConfig;

/**
 * What a share sends: title, text, the page address and an image address. A content made with the
 * no-argument constructor shares the app itself.
 */
public class ShareContent {
    public static final ShareContent defaultContent = new ShareContent();

    private String title = "示例学堂";
    private String text = "找校区、选课程、约试听，孩子的课表随时查看。";
    private String url = ApiConfig.mobileUrl;
    private String imageUrl = "";

    public ShareContent() {
    }

    public ShareContent(String title, String text, String url, String imageUrl) {
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
