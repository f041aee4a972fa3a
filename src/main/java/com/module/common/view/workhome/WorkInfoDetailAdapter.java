/*
 * Drives a vertical detail list for one work, built from typed DetailListItem entries added with
 * addItem. Type 1 holds a ResWorkHome and binds to an info row with writer, genre, description,
 * age rating and company. Every other type holds a list of related works and binds to a titled row
 * containing its own horizontal RecyclerView, backed by a fresh WorkHomeAdapter. getItemViewType
 * passes the item type straight through, so onCreateViewHolder and onBindViewHolder must agree on
 * which types get which holder.
 */
package com.module.common.view.workhome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.module.common.cfg.AdConfig;
import com.module.common.http.resdata.ResWorkHome;
import com.module.common.util.DebugLog;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class WorkInfoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Entries in display order. Each entry's type decides its row layout and how its value is cast
     * when bound.
     */
    ArrayList<DetailListItem> items = new ArrayList<>();

    public RequestManager requestManager;

    /**
     * Handed to every nested WorkHomeAdapter at bind time, so it must be set before rows are bound
     * for clicks in those rows to reach it.
     */
    WorkHomeAdapter.OnItemClickListener itemClickListener;

    public WorkInfoDetailAdapter(Context context, RequestManager requestManager) {
        this.context = context;
        this.requestManager = requestManager;
    }

    /**
     * Duplicate types are allowed; each call adds another row. val must be a ResWorkHome for type
     * 1 and an ArrayList for any other type, to match the casts in onBindViewHolder.
     */
    public void addItem(int type, Object val) {
        DetailListItem item = new DetailListItem(type, val);
        this.items.add(item);
    }

    /**
     * Redraws the list after the items added with addItem.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }


    public void setItemClickListener(WorkHomeAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {

        DebugLog.logDebugTagged("aBatis", "====== WorkInfoDetailAdapter ==========");
        // The size is logged only when the ad kill switch is off.
        if (!AdConfig.isKillSwitch())
            DebugLog.logDebugTagged("aBatis", "dataArrayList.size() : " + items.size());

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DebugLog.logDebugTagged("aBatis", "====== onBindViewHolder ==========");

        DetailListItem item = items.get(position);
        int type = item.type;

        // The cast to InfoViewHolder holds because onCreateViewHolder built this holder from the
        // same item type.
        if (type == 1) {
            ResWorkHome workDetail = (ResWorkHome) item.getValue();
            InfoViewHolder infoViewHolder = (InfoViewHolder) holder;


            String str = workDetail.getwInfo().getUsername();
            infoViewHolder.writerText.setText(str);

            infoViewHolder.categoryText.setText(workDetail.getwInfo().getGenre_label());
            infoViewHolder.descText.setText(workDetail.getwInfo().getDescription());
            String ageLabel = workDetail.getwInfo().getUserAge_label();
            infoViewHolder.userAgeText.setText(ageLabel);
            infoViewHolder.writerOrgText.setText(workDetail.getwInfo().getCompany());


        } else {

            ThemaViewHolder themaViewHolder = (ThemaViewHolder) holder;
            // Types 2, 3 and 4 get their own section titles. Any other type besides 1 keeps an
            // empty title but still binds the related list.
            String title = "";
            if (type == 2) {
                title = context.getString(R.string.ids_writer_other_lis);
            } else if (type == 3) {
                title = context.getString(R.string.ids_works_recomend_list);
            } else if (type == 4) {
                title = context.getString(R.string.ids_genre_other_lsit);
            }
            themaViewHolder.titleText.setText(title);
            ArrayList relation_list = (ArrayList) item.getValue();
            // A new nested adapter is built on every bind, so a reused row always shows the list
            // of its current item.
            WorkHomeAdapter adapter = new WorkHomeAdapter(context, relation_list, this.requestManager);
            adapter.setOnItemClickListener(itemClickListener);
            themaViewHolder.themaList.setAdapter(adapter);


        }

    }


    class ThemaViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        RecyclerView themaList;

        public ThemaViewHolder(@NonNull View itemView) {
            super(itemView);
            themaList = (RecyclerView) itemView.findViewById(R.id.thema_recyclerview);
            // The horizontal layout manager is set once per holder, when the row is created, and
            // is kept across binds.
            themaList.setLayoutManager(new LinearLayoutManager(WorkInfoDetailAdapter.this.context, LinearLayoutManager.HORIZONTAL, false));

            titleText = (TextView) itemView.findViewById(R.id.title_text);
        }
    }

    class InfoViewHolder extends RecyclerView.ViewHolder {
        TextView writerText;
        TextView descText;
        TextView categoryText;
        TextView writerOrgText;
        TextView userAgeText;


        public InfoViewHolder(@NonNull View itemView) {
            super(itemView);

            writerText = (TextView) itemView.findViewById(R.id.text_writer);
            descText = (TextView) itemView.findViewById(R.id.text_desc);
            categoryText = (TextView) itemView.findViewById(R.id.text_category);
            writerOrgText = (TextView) itemView.findViewById(R.id.text_writer_orgnm);
            userAgeText = (TextView) itemView.findViewById(R.id.text_user_age);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DebugLog.logDebugTagged("aBatis", "====== onCreateViewHolder ==========");

        RecyclerView.ViewHolder ret = null;
        // View type 1 inflates the info layout; all other types share the related-works layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.workinfo_detail,
                    parent, false);
            ret = new InfoViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.works_other_list,
                    parent, false);
            ret = new ThemaViewHolder(view);
        }

        return ret;
    }
}
