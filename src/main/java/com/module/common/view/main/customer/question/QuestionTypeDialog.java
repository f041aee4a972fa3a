/*
 * Shows a full-screen, dimmed dialog that lists the given ResCode entries by name and reports the
 * index of the tapped row to a TypeSelectListener. The constructor stores the list, and onCreate
 * builds the window, the ListView and its TypeAdapter. A row tap dismisses the dialog before it
 * calls the listener. The adapter and the click handler both read the same stored list, so the
 * position passed to the listener indexes into that list.
 */
package com.module.common.view.main.customer.question;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.module.common.http.resdata.ResCode;
import com.module.common.util.DimenUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;

public class QuestionTypeDialog extends Dialog {
    TypeSelectListener listener;
    ListView listView;

    /**
     * The constructor replaces this empty list with its argument, which must not be null, because
     * onCreate and the adapter call size() and get() on it.
     */
    ArrayList<ResCode> types = new ArrayList<>();

    TypeAdapter adapter;
    public QuestionTypeDialog(Context context, ArrayList<ResCode> types) {
        super(context);
        this.types = types;
    }

    public void setTypeSelectListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background (color 0) lets the layout draw its own frame. The full-screen
        // window then gets a 50% dim behind it.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);
        setContentView(R.layout.dialog_question_type_list);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.5f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);


        listView = (ListView) findViewById(R.id.list_type);
        adapter = new TypeAdapter();
        listView.setAdapter(adapter);
        ViewGroup.LayoutParams listParams = listView.getLayoutParams();
        // The list is sized to hold at most ten 35dp rows. With 4 types it is 140dp tall; with 25
        // types it stays at 350dp and the rest scroll.
        int cnt = types.size();
        if(cnt > 10) {
            cnt = 10;
        }
        listParams.height = (int)(DimenUtil.dpToPx(getContext(), 35) * cnt);
        listView.setLayoutParams(listParams);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While no listener is set, a tap neither dismisses the dialog nor reports
                // anything.
                if(listener != null) {
                    dismiss();
                    ResCode code = types.get(position);
                    listener.onTypeSelected(position);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }



    /**
     * Receives the zero-based position of the chosen row in the types list.
     */
    public interface TypeSelectListener {
        void onTypeSelected(int pos);
    }

    class TypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused, and a new one is inflated only when convertView is null.
            // The title is rewritten on every call, so a reused row shows its new entry.
            View v = convertView;
            if(v == null) {
                v = LayoutInflater.from(QuestionTypeDialog.this.getContext()).inflate(R.layout.list_country_item, null, false);
            }
            ResCode data = types.get(position);
            TextView titleText = (TextView) v.findViewById(R.id.text_title);
            titleText.setText(data.getName());
            return v;
        }
    }
}
