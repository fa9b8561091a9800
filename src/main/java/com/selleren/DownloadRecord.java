package com.selleren;

import com.d.points.AppUtil;

import java.util.HashMap;

public class DownloadRecord {
    public int        blockIndex;
    public int        position;
    private HashMap   attributes = new HashMap();

    static DownloadRecord deserialize(String json) {
        DownloadRecord dr = new DownloadRecord();
        dr.attributes = AppUtils.parseJsonToMap(json);
        return dr;
    }

    String getFileName() {
        return (String) attributes.get(AppUtil.decodeString("kaccpcacapcp"));
    }

    void setAttribute(String key, String value) {
        attributes.put(key, value == null ? "" : value);
    }

    public String toString() {
        return AppUtils.mapToJson(attributes);
    }
}
