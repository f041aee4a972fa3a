/*
 * Shows the works of one genre as a list page inside GenrePagerFragment. The works are read from
 * the local WorksDao with the parent's defaultMenuId as the sort or filter argument. The special
 * code "ETC" uses getWorksForGenres instead of the per-genre query. initViews restores genre from
 * the base-class resCode and then either asks the parent to reload expired data or reads the local
 * store directly.
 */
package com.module.common.view.main.fragment.genre;

import android.annotation.SuppressLint;
import android.view.View;

import com.module.common.db.WorksDao;
import com.module.common.http.resdata.ResCode;
import com.module.common.util.AppPreferences;
import com.module.common.util.DebugLog;
import com.module.common.view.main.fragment.WorkDataFragment;
import com.module.common.view.main.fragment.data_work.WorkDBData;

import java.util.ArrayList;

/**
 * One genre list inside GenrePagerFragment. genre is set by the one-argument constructor and kept
 * as the base class's resCode, which is saved with the state and read back in initViews.
 */
@SuppressLint("ValidFragment")
public class GenreListFragment extends WorkDataFragment {


    /**
     * Stays null in an instance built by the no-argument constructor until initViews copies
     * resCode into it.
     */
    private ResCode genre;

    public GenreListFragment() {
        super();
    }

    @Override
    public void loadContent() {

        super.loadContent();

        DebugLog.logDebugTagged("===", "=========== refreshView ===========");

        if (loaded) {
            refreshLayout.setRefreshing(false);

            GenrePagerFragment parent = (GenrePagerFragment)getParentFragment();
            ArrayList<WorkDBData> works=null;
            try{
                // The check is case-insensitive, so "etc" and "Etc" also take this branch.
                if(genre.getCode().toUpperCase().equalsIgnoreCase("ETC")){
                    works = WorksDao.getInstance(getContext()).getWorksForGenres(parent.defaultMenuId);

                } else {
                    works = WorksDao.getInstance(getContext()).getGenreWorksSorted(genre.getCode(), parent.defaultMenuId);
                }
            } catch (Exception ex){
                works = new ArrayList<WorkDBData>();
            }
            if(works != null) {
                adapter.setItems(works);
                adapter.notifyDataSetChanged();
            }
        }

        DebugLog.logDebugTagged("===", "===================================");
    }

    @Override
    public void refreshWorks() {
        ((GenrePagerFragment) getParentFragment()).loadWorks(false);
    }


    /**
     * Asks the parent to reload when AppPreferences reports expired works data; otherwise it
     * queries the local store at once.
     */
    void reloadOrRefresh(boolean load){
        if(AppPreferences.isWorksDataExpired(getContext()))
            ((GenrePagerFragment) getParentFragment()).loadWorks(load);
        else
            loadContent();
    }

    @SuppressLint("ValidFragment")
    public GenreListFragment(ResCode genre) {
        this.genre = genre;
        resCode = genre;
    }

    @Override
    public void initViews(View v) {
        // This must come before reloadOrRefresh, because loadContent dereferences genre.
        genre = resCode;
        reloadOrRefresh(false);
    }

    @Override
    public void loadMore() {

    }
}
