/*
 * Reads a guide description from the novice_guide.json asset with Gson into nested serializable
 * objects. The guide holds items, each with a title id, an icon id and pictures made of bg and src
 * ids.
 */
package com.jalsatix.user.bean;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.List;

public class NoviceGuide implements Serializable {
    public static class ItemPic implements Serializable {
      public String bgId;
      public String srcId;
    }

    public static class GuideItem implements Serializable {
        public String titleId;
        public List<ItemPic> pics;
        public String iconId;
    }
    public List<GuideItem> items;
    /**
     * This returns null if the asset is missing or unreadable or the JSON does not parse, since
     * every exception is caught.
     */
    public static NoviceGuide loadDatas(Context context){
        NoviceGuide noviceGuide = null;
        try {
            InputStreamReader isr = new InputStreamReader(context.getAssets().open("novice_guide.json"), "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops line breaks, and joining without them is harmless because JSON
            // strings cannot hold raw newlines.
            while ((line = br.readLine()) != null) {
                builder.append(line);
            }
            br.close();
            isr.close();
            Gson gson = new Gson();
            // Gson matches JSON keys to the field names, so renaming a field changes what gets
            // parsed.
            noviceGuide = gson.fromJson(builder.toString(), NoviceGuide.class);
        } catch (Exception ignored) {
        }
        return noviceGuide;
    }
}
