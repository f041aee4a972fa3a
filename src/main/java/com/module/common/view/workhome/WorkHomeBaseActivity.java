/*
 * Holds state shared by work-home screens on top of MainHomeActivity: three string key constants,
 * a swipe-to-refresh layout, the loaded ResWorkHome and a title, all left for subclasses to set.
 */
package com.module.common.view.workhome;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.module.common.MainHomeActivity;
import com.module.common.http.resdata.ResWorkHome;

public class WorkHomeBaseActivity extends MainHomeActivity {

    public static final String KEY_WORK_INFO = "WORK_INFO_DATA";
    public static final String KEY_WORKS_TITLE = "WORKS_TITLE_KEY";
    public static final String KEY_WORK_NO = "FCM_WORK_NO_KEY";

    public SwipeRefreshLayout swipeRefreshLayout;

    ResWorkHome workHome;

    String title;

}
