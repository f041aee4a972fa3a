/*
 * Full-screen dialog that lists countries above a type-to-filter search box, and hands the tapped
 * CountryData to a registered listener. The caller supplies the country list and the current
 * choice in the constructor, and onCreate builds the views. Each text change in the search box
 * reruns refreshList, which rebuilds the shared filteredCountries list through filterCountries and
 * addIfMatches and hands it to the adapter. Selecting a row leaves the dialog open, so the
 * listener has to call dismiss.
 */
package com.module.common.view.user;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.module.common.util.DimenUtil;
import com.toryworks.torycomics.R;

import java.util.ArrayList;
import java.util.Locale;

public class CountryPickerDialog extends Dialog{
	public interface OnCountrySelectedListener{
		/**
		 * Receives the entry at the tapped position of the current filtered list.
		 */
		public void onCountrySelected(CountryData cityName);
	}
	ListView countryList;
	CountryAdapter adapter;
	TextView titleText;
	String locale = "EN";
	ArrayList<CountryData> countries;
	CountryData selectedCountry;
	private EditText searchEdit;
	private String searchKeyword;
	/**
	 * Reused across refreshes: it is cleared and refilled in place, and after the first refresh
	 * the adapter holds this same list object.
	 */
	private ArrayList<CountryData> filteredCountries = new ArrayList<>();
	OnCountrySelectedListener selectionListener;

	public CountryPickerDialog(Context context, ArrayList<CountryData> arr, CountryData sel) {
		super(context);
		this.countries = arr;
		this.selectedCountry = sel;
	}
	public ListView getListView(){
		return countryList;
	}
	public void setSelectionListener(OnCountrySelectedListener l){
		this.selectionListener = l;
	}
	/**
	 * Back always dismisses, even though onCreate makes the dialog non-cancelable.
	 */
	@Override
	public void onBackPressed(){
		dismiss();
	}
	/**
	 * A null, empty or whitespace-only keyword matches every entry. Otherwise the name must start
	 * with the keyword, both upper-cased with the English locale, so "ko" matches "Korea" but not
	 * "South Korea". An entry whose comparison throws is left out.
	 */
	private void addIfMatches(ArrayList<CountryData> from, CountryData news) {
		if (from == null) {
			return;
		}
		boolean matches = false;

		if (searchKeyword != null && !"".equals(searchKeyword.trim())) {
			try {
				if(news.name.toUpperCase(Locale.ENGLISH).startsWith(searchKeyword.toUpperCase(Locale.ENGLISH))) {
				    matches = true;
				}
			} catch (Exception e) {}
		} else {
			matches = true;
		}
		if (matches) {
			from.add(news);
		}
	}
	private ArrayList<CountryData> filterCountries() {
		for (CountryData news : countries) {
			addIfMatches(filteredCountries, news);
		}
		return filteredCountries;
	}
	void refreshList(){
		// Clearing first matters because filterCountries appends to filteredCountries and returns
		// that same list. Without it, every keystroke would stack new matches onto the old ones.
		filteredCountries.removeAll(filteredCountries);


		filteredCountries = filterCountries();

		adapter.setItems(filteredCountries);
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Locale locale;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = getContext().getResources().getConfiguration().getLocales().get(0);
		} else {
			locale = getContext().getResources().getConfiguration().locale;
		}

		this.locale = locale.getLanguage().toUpperCase(Locale.ENGLISH);

		setCancelable(false);
		setContentView(R.layout.dialog_country_list);

		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.dimAmount = 0.5f;
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		getWindow().setAttributes(params);
		titleText = findViewById(R.id.text_select_country);
		countryList = findViewById(R.id.list_country);
		adapter = new CountryAdapter();
		countryList.setAdapter(adapter);
		// Sizes the list to its rows, capped at ten rows of 35dp each: 4 countries give 140dp, and
		// 25 give 350dp with the rest scrolling.
		ViewGroup.LayoutParams p = countryList.getLayoutParams();
		int count = countries.size();

		if(count > 10){
			count = 10;
		}
		p.height = (int)DimenUtil.dpToPx(getContext(), count * 35);

		countryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes the adapter's current filtered items, not the full countries
				// list. The keyboard is hidden before the listener runs, and taps do nothing while
				// no listener is set.
				if(selectionListener != null) {
					CountryData cd = adapter.getItems().get(position);

					InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

					selectionListener.onCountrySelected(cd);
				}
			}
		});
		if(selectedCountry != null)
		    titleText.setText(selectedCountry.getName());

		Button searchInputCloseButton = (Button) findViewById(R.id.btn_input_close);
		searchEdit = (EditText) findViewById(R.id.edit_search_country);

		searchInputCloseButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged, which resets the keyword and shows the
				// full list again.
				searchEdit.setText("");
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				searchKeyword = s.toString();
				refreshList();
			}
		});
		// Fills the list on first show with no keyword, so every country appears. It must come
		// after the adapter is created, because refreshList calls into the adapter.
		refreshList();
	}

	@Override
	public void show() {
		super.show();
	}

	public class CountryAdapter extends BaseAdapter{
		ArrayList<CountryData> items = new ArrayList<>();

		public ArrayList<CountryData> getItems(){
			return items;
		}
		public void setItems(ArrayList<CountryData> arr){
			items = arr;
		}
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so the click handler relies on position instead.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled row views are reused; only their title text is rewritten.
			if(convertView == null){
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.list_country_item, null, false);
			}
			CountryData item = items.get(position);
			String display = item.getName();

			((TextView)convertView.findViewById(R.id.text_title)).setText(display);
			return convertView;
		}
	}
}
