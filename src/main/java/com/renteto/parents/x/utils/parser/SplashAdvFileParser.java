/*
 * Reads adverts from an XML stream with a pull parser, reading the stream as UTF-8. An advert
 * start tag opens a new record. The status, filePath and jump_link tags inside it fill that
 * record's fields. The matching end tag adds the record to the list. Tags outside an open advert
 * are skipped, and input with no advert tags gives an empty list.
 */
package com.renteto.parents.x.utils.parser;

import android.util.Xml;

import com.renteto.parents.api.response.AdvertResponse;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads splashAdv.xml: one &lt;advert&gt; element per advert, holding &lt;status&gt;,
 * &lt;filePath&gt; and &lt;jump_link&gt;.
 */
public class SplashAdvFileParser implements SplashAdvParser {

    @Override
    public List<AdvertResponse.ResultBean.DataBean> parse(InputStream inputStream) throws Exception {
        List<AdvertResponse.ResultBean.DataBean> adverts = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        AdvertResponse.ResultBean.DataBean advert = null;
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // A new advert start tag replaces any open record, so a record left without its
                // end tag is dropped.
                if ("advert".equals(name)) {
                    advert = new AdvertResponse.ResultBean.DataBean();
                } else if (advert != null && "status".equals(name)) {
                    // nextText reads the element's text and moves to its end tag; if a child tag
                    // repeats, the later value overwrites the earlier one.
                    advert.status = parser.nextText();
                } else if (advert != null && "filePath".equals(name)) {
                    advert.filePath = parser.nextText();
                } else if (advert != null && "jump_link".equals(name)) {
                    advert.jump_link = parser.nextText();
                }
            } else if (eventType == XmlPullParser.END_TAG && "advert".equals(parser.getName()) && advert != null) {
                adverts.add(advert);
                advert = null;
            }
            eventType = parser.next();
        }
        return adverts;
    }
}
