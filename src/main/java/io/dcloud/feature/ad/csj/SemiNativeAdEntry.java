/*
 * Wraps a JSONObject that describes one ad to the page, with keys named after the Builder's
 * setters; the Builder fills the object and build hands that same object to the entry. The three
 * getters read back the id and the two ad ids, with -1 or null when a key is absent.
 */
package io.dcloud.feature.ad.csj;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad as the page sees it: the fields set on the Builder, under the Builder's names, from which
 * the page draws a custom ad.
 */
public class SemiNativeAdEntry {
    private final JSONObject json;

    private SemiNativeAdEntry(JSONObject json) {
        this.json = json;
    }

    /**
     * Returns -1 when the entry has no __id.
     */
    public int get__id() {
        return json.optInt("__id", -1);
    }

    public String getAdpid() {
        // Returns null, not an empty string, when the key is missing.
        return json.optString("adpid", null);
    }

    public String getDcloudAdpid() {
        return json.optString("dcloudAdpid", null);
    }

    /**
     * Returns the wrapped object itself, so any change to it changes the entry.
     */
    public JSONObject getJSONObject() {
        return json;
    }

    public static class Builder {
        private final JSONObject json = new JSONObject();

        /**
         * org.json removes the key when the value is null, so a null title, for example, leaves no
         * title key; a JSONException is printed and the chain goes on without that field.
         */
        private Builder put(String name, Object value) {
            try {
                json.put(name, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder __id(int id) {
            return put("__id", id);
        }

        public Builder provider(String provider) {
            return put("provider", provider);
        }

        public Builder showMode(int showMode) {
            return put("showMode", showMode);
        }

        public Builder actionType(int actionType) {
            return put("actionType", actionType);
        }

        public Builder adpid(String adpid) {
            return put("adpid", adpid);
        }

        public Builder dcloudAdpid(String dcloudAdpid) {
            return put("dcloudAdpid", dcloudAdpid);
        }

        public Builder buttonText(String buttonText) {
            return put("buttonText", buttonText);
        }

        public Builder description(String description) {
            return put("description", description);
        }

        public Builder title(String title) {
            return put("title", title);
        }

        public Builder img(String img) {
            return put("img", img);
        }

        public Builder imgWidth(int imgWidth) {
            return put("imgWidth", imgWidth);
        }

        public Builder imgHeight(int imgHeight) {
            return put("imgHeight", imgHeight);
        }

        /**
         * Stored as a JSONArray built from the list.
         */
        public Builder imgs(List<String> imgs) {
            return put("imgs", new JSONArray(imgs));
        }

        /**
         * The entry keeps the Builder's own JSONObject, so setters called after build still change
         * the built entry.
         */
        public SemiNativeAdEntry build() {
            return new SemiNativeAdEntry(json);
        }
    }
}
