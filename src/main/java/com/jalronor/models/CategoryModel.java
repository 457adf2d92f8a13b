package com.jalronor.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import m3u.iptv.parser.M3UItem;

/**
 * A live, VOD or series category. hidden and items_size are local and filled in by
 * SharedPreferenceHelper.
 */
public class CategoryModel implements Serializable {

    @SerializedName("category_id")
    private String id;

    @SerializedName("category_name")
    private String name;

    private boolean hidden;
    private int items_size;

    private static List<M3UItem> m3uItems;
    private static Map<M3UItem, String> m3uCategoryIds;

    /**
     * LoadingActivity names M3U categories by their sort key "<order>!@#%<group>": the group is the name.
     */
    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name.contains("!@#%") ? name.split("!@#%", -1)[1] : name;
    }

    /**
     * The id LoadingActivity gives the item's group in M3U mode: groups are numbered "0", "1", ...
     * in the order they first appear in items, ignoring case; an item without a group never
     * shares one. The numbering of the last list asked for is kept.
     */
    static synchronized String getM3UCategoryId(List<M3UItem> items, M3UItem item) {
        if (m3uItems != items) {
            Map<String, String> groupIds = new HashMap<>();
            m3uCategoryIds = new IdentityHashMap<>();
            int keyStart = 0;
            for (M3UItem current : items) {
                String group = current.getGroupTitle();
                String id = group == null ? null : groupIds.get(group.toLowerCase(Locale.ROOT));
                if (id == null) {
                    id = keyStart++ + "";
                    if (group != null)
                        groupIds.put(group.toLowerCase(Locale.ROOT), id);
                }
                m3uCategoryIds.put(current, id);
            }
            m3uItems = items;
        }
        return m3uCategoryIds.get(item);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public int getItems_size() {
        return items_size;
    }

    public void setItems_size(int items_size) {
        this.items_size = items_size;
    }
}
