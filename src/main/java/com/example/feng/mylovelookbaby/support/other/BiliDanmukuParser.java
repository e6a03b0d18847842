/*
 * Turns Bilibili-style danmaku XML into a Danmakus collection. parse walks a pull parser over the
 * whole source and builds one BaseDanmaku per d element from the comma-separated p attribute.
 */
package com.example.feng.mylovelookbaby.support.other;

import android.util.Xml;

import com.example.uilibrary.utils.LogUtil;

import java.io.StringReader;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses danmaku in the Bilibili XML form: each {@code <d p="time(s),type,size,color,...">text</d>}
 * becomes one danmaku at that time, of that type, size and colour.
 */
public class BiliDanmukuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus danmakus = new Danmakus();
        try {
            XmlPullParser xml = Xml.newPullParser();
            // The data source's object is read in its string form as XML.
            xml.setInput(new StringReader(String.valueOf(mDataSource.data())));
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG && "d".equals(xml.getName())) {
                    String[] p = xml.getAttributeValue(null, "p").split(",");
                    BaseDanmaku danmaku = new BaseDanmaku(Integer.parseInt(p[1].trim()));
                    // Converts seconds to milliseconds: p="12.5,..." gives a time of 12500.
                    danmaku.setTime((long) (Float.parseFloat(p[0]) * 1000));
                    danmaku.textSize = Float.parseFloat(p[2]);
                    // The colour is read as a long and its alpha forced opaque, so 16777215
                    // becomes 0xFFFFFFFF.
                    danmaku.textColor = (int) Long.parseLong(p[3].trim()) | 0xFF000000;
                    danmaku.text = xml.nextText();
                    danmakus.addItem(danmaku);
                }
            }
        } catch (Exception e) {
            // The first bad element stops parsing; danmaku added before it are still returned.
            LogUtil.e("BiliDanmukuParser.java", "parse()" + e);
        }
        return danmakus;
    }
}
