package com.module.common.cfg;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Decides which optional views and features are hidden. Names are view id entry names (such as
 * "btn_comixclose") or feature keys (such as "goTranslate"). This default filter blocks only the
 * translation manager button, which MyPageActivity hides through here for accounts that are not
 * translators.
 */
public class DefaultViewFilter {
    private static DefaultViewFilter instance;

    private final Set<String> blocked = new HashSet<>(Arrays.asList("btn_my_tr_manager"));

    public static synchronized DefaultViewFilter getInstance() {
        if (instance == null) {
            instance = new DefaultViewFilter();
        }
        return instance;
    }

    public boolean isBlocked(String name) {
        return blocked.contains(name);
    }

    /**
     * Sets each blocked id to GONE. Ids that are not blocked keep their visibility, and ids missing
     * from the activity's layout are skipped.
     */
    public void hideViews(Activity activity, int[] ids) {
        for (int id : ids) {
            if (isBlocked(activity.getResources().getResourceEntryName(id))) {
                View view = activity.findViewById(id);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
