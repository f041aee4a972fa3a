/*
 * Hosts a tabbed pager of WorkDataFragment pages and refreshes the locally stored list of works
 * from the server. On status 200, loadWorks replaces every stored row in WorksDao with the
 * received items, records the update time and asks the current page's fragment to loadContent.
 * Other codes only show the server message. selectTab and the loadWorks callback both read
 * viewPager and tabLayout, so those must be assigned before either runs.
 */
package com.module.common.view.main.fragment;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.module.common.BaseFragment;
import com.module.common.db.WorksDao;
import com.module.common.http.ApiRequests;
import com.module.common.http.HttpCallback;
import com.module.common.http.HttpResult;
import com.module.common.http.resdata.ResWorkItem;
import com.module.common.http.resdata.ResWorksList;
import com.module.common.util.AppPreferences;
import com.module.common.util.PopupMessages;
import com.toryworks.torycomics.R;

import java.util.List;

public class WorksFragment extends BaseFragment {
    public int defaultMenuId = R.id.menu_popularity;

    public ViewPager viewPager;
    public TabLayout tabLayout;

//     해당 페이지를 선택되도록 한다.
    public void selectTab() {
        // A negative page index means no tab is requested, and the current selection is left as it
        // is.
        if (getPageIndex() > -1) {
            TabLayout.Tab tab = tabLayout.getTabAt(getPageIndex());
            if (tab != null) {
                tab.select();
            }
        }
    }

    public void loadWorks(boolean showRefreshing) {
        ApiRequests.sendCidRequest(getContext(), 0, showRefreshing, new HttpCallback() {
            @Override
            public void onResponse(HttpResult result) {
                if (result.getResultCode() == 200) {
                    ResWorksList resWorksList = new Gson().fromJson(result.getResponseBody(), ResWorksList.class);

                    // All rows are deleted before inserting, so the table ends up holding only the
                    // items from this response.
                    WorksDao.getInstance(getContext()).deleteAll();
                    List<ResWorkItem> nList = resWorksList.getnList();
                    for (ResWorkItem resItem : nList) {
                        WorksDao.getInstance(getContext()).insertWork(resItem);
                    }
                    AppPreferences.updateWorksDataTime(getContext());

                    TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
                    // The cast assumes every page of the adapter is a WorkDataFragment. Only the
                    // page currently shown reloads from the new data.
                    WorkDataFragment fragment = (WorkDataFragment)adapter.getItem(viewPager.getCurrentItem());
                    fragment.loadContent();

                } else
                    PopupMessages.showToast(getContext(), result.getResultMessage());
            }
        });
    }

    @Override
    public void loadContent() {
    }
}
