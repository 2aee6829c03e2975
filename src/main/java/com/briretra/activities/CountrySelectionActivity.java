/*
 * Shows a searchable list of countries, states or cities and returns the picked entry to the
 * activity that started it. onCreate compares the "SELECT" extra with three string resources to
 * choose the mode. Countries come from a preferences cache or from a request tagged 5; states and
 * cities come from requests tagged 6 and 7 that carry ids passed in as extras. onResponse
 * dispatches on the tag, and Jackson parses the JSON into beans whose entries are copied into
 * ListingBean rows. Those rows back a CountrySelectAdapter that the search box filters. A tapped
 * row goes to sendDataBack, which sets a mode-specific result code and extras and then finishes.
 */
package com.briretra.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.loopj.android.http.RequestParams;
import com.briretra.R;
import com.briretra.adapters.CountrySelectAdapter;
import com.briretra.bean.CityMain;
import com.briretra.bean.CountryBean;
import com.briretra.bean.ListingBean;
import com.briretra.bean.StateMain;
import com.briretra.network.NetworkConnection;
import com.briretra.network.NetworkConnectionCheck;
import com.briretra.utils.AppSharedPreferences;
import com.briretra.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

public class CountrySelectionActivity extends HelperActivity {
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_enter_search)
    EditText edtEnterSearch;
    @BindView(R.id.suggestion_list_view)
    ListView suggestionListView;
    /**
     * Rows shown in the list; each display path appends to it and builds a new adapter over it.
     */
    private ArrayList<ListingBean> list = new ArrayList<>();
    /**
     * Value of the "SELECT" extra. onCreate and sendDataBack compare it against the same three
     * strings, so the two must stay in step.
     */
    private String fromWhere = null;
    /**
     * Ids taken from the incoming extras. cityServiceHit sends countryId from this field along
     * with its own stateId argument.
     */
    private String stateId = null, countryId = null;
    // Stays an empty list when the cached country response cannot be read.
    private CountryBean countryBean = new CountryBean();
    /**
     * Last parsed state and city responses, set in onResponse.
     */
    private StateMain stateBean = null;
    private CityMain cityBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_selection);
        ButterKnife.bind(this);
        // The extra must equal one of the three choose strings. Any other value leaves the title,
        // the hint and the list unset.
        fromWhere = getIntent().getStringExtra("SELECT");
        if (fromWhere.equals(getResources().getString(R.string.choose_country_txt))) {
            //From Country Selection
            toolbarTitle.setText(getResources().getString(R.string.choose_country_txt));
            edtEnterSearch.setHint(getResources().getString(R.string.search_country_txt));
            parseCountryData();
        } else if (fromWhere.equals(getResources().getString(R.string.choose_state_txt))) {
            //From State Selection
            toolbarTitle.setText(getResources().getString(R.string.choose_state_txt));
            edtEnterSearch.setHint(getResources().getString(R.string.search_state_txt));
            // State mode needs COUNTRYID, which is sent as country_code.
            countryId = getIntent().getStringExtra("COUNTRYID");
            stateServiceHit(countryId);
        } else if (fromWhere.equals(getResources().getString(R.string.choose_city_txt))) {
            //From City Selection
            toolbarTitle.setText(getResources().getString(R.string.choose_city_txt));
            edtEnterSearch.setHint(getResources().getString(R.string.search_city_txt));
            // City mode needs both ids: countryId is sent as country_code and stateId as
            // state_code.
            countryId = getIntent().getStringExtra("COUNTRYID");
            stateId = getIntent().getStringExtra("STATEID");
            cityServiceHit(stateId);
        }

        // One listener serves every mode. Rows come from whichever adapter was attached last.
        suggestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Utils.hideKeyBoard(CountrySelectionActivity.this);
                // Every display path fills the adapter with ListingBean rows, so the cast holds.
                ListingBean listingData = (ListingBean) adapterView.getItemAtPosition(position);
                sendDataBack(listingData);
            }
        });
    }

    /**
     * Pass the data back to Calling Activity
     */
    private void sendDataBack(ListingBean listingBean) {
        // Each mode has its own extra keys and result code. Country uses 10 with name, id and
        // phone code; state uses 11 and city uses 12, each with name and id. The "" + prefix turns
        // a null getter value into the text "null" rather than a null extra.
        Intent sendBack = new Intent();
        if (fromWhere.equals(getResources().getString(R.string.choose_country_txt))) {
            //From Country Selection
            sendBack.putExtra("CountryName", "" + listingBean.getName());
            sendBack.putExtra("CountryId", "" + listingBean.getId());
            sendBack.putExtra("CountryPhoneCode", "" + listingBean.getPhoneCode());
            setResult(10, sendBack);
        } else if (fromWhere.equals(getResources().getString(R.string.choose_state_txt))) {
            //From State Selection
            toolbarTitle.setText(getResources().getString(R.string.choose_state_txt));
            sendBack.putExtra("StateName", "" + listingBean.getName());
            sendBack.putExtra("StateId", "" + listingBean.getId());
            setResult(11, sendBack);
        } else if (fromWhere.equals(getResources().getString(R.string.choose_city_txt))) {
            //From City Selection
            toolbarTitle.setText(getResources().getString(R.string.choose_city_txt));
            sendBack.putExtra("CityName", "" + listingBean.getName());
            sendBack.putExtra("CityId", "" + listingBean.getId());
            setResult(12, sendBack);
        }
        // finish runs in every case, so if the mode matches none of the three, the caller gets the
        // default canceled result.
        finish();
    }

    /**
     * Parse Country List into a pojo class
     */
    private void parseCountryData() {
        // After the first fetch the country list is cached in preferences. Only an unreadable
        // cache is cleared here, so every later open parses the cached JSON without a request.
        if (AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE) != null) {
            // Raw JSON text that onResponse stored for tag 5.
            String response = AppSharedPreferences.getString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE);
            try {
                // Jackson maps the whole response to CountryBean, whose RESULT list holds the
                // countries.
                countryBean = new ObjectMapper().readValue(response, CountryBean.class);
                Log.e("Country Listing", "" + countryBean.getRESULT().size());
            } catch (IOException e) {
                e.printStackTrace();
                // An unreadable cache is dropped, so the next fetch replaces it.
                AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE, null);
            }
            for (int i = 0; i < countryBean.getRESULT().size(); i++) {
                ListingBean tempListBeen = new ListingBean();
                // Country rows store the country code as their id. That code is what the caller
                // receives as CountryId.
                tempListBeen.setId(countryBean.getRESULT().get(i).getCountryCode());
                tempListBeen.setName("" + countryBean.getRESULT().get(i).getName());
                tempListBeen.setPhoneCode("" + countryBean.getRESULT().get(i).getPhonecode());
                list.add(tempListBeen);
            }
            final CountrySelectAdapter countrySelectAdapter = new CountrySelectAdapter(CountrySelectionActivity.this, list);
            suggestionListView.setAdapter(countrySelectAdapter);
            edtEnterSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke re-filters the adapter with the full current text of the
                    // search box.
                    countrySelectAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // With no cache, the list is requested. The tag 5 response is stored and this method
            // runs again to display it.
            getCountryListService();
        }
    }

    /**
     * Bound to both the back arrow and the title, but only the back arrow acts, hiding the
     * keyboard before closing.
     */
    @OnClick({R.id.img_backarrow, R.id.toolbar_title})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_backarrow) {
            Utils.hideKeyBoard(this);
            finish();
        }
    }

    /**
     * Hides the keyboard and finishes without calling super and without setting a result.
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyBoard(this);
        finish();
    }

    @OnClick(R.id.img_backarrow)
    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Country List Service hit
     */
    private void getCountryListService() {
        // Without a connection only a toast is shown and no loader starts, so there is nothing to
        // stop.
        if (NetworkConnectionCheck.isConnectingToInternet(CountrySelectionActivity.this)) {
            // The loader is stopped again in onResponse or onError.
            Utils.startLoader(CountrySelectionActivity.this);
            RequestParams params = new RequestParams();
            params.put("action", "country");
            // The activity is its own callback, and tag 5 tells onResponse that this is the
            // country list.
            NetworkConnection.getInstance(CountrySelectionActivity.this).serviceHit(CountrySelectionActivity.this,
                    "https://manage.sample-app.example/api/country", params, CountrySelectionActivity.this, 5);
        } else {
            Toast.makeText(CountrySelectionActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The loader is stopped first for every tag, and then only non-null responses are handled. For
     * tag 5 the raw text is cached before parsing, so later opens skip the request. Tags 6 and 7
     * are parsed into StateMain and CityMain, and a Jackson failure there is caught below and only
     * printed.
     */
    @Override
    public void onResponse(String response, int tagValue) {
        Utils.stopLoader(CountrySelectionActivity.this);
        Log.e("Response", "" + response);
        if (response != null) {
            try {
                if (tagValue == 5) {
                    AppSharedPreferences.putString(AppSharedPreferences.PREF_KEY.COUNTRY_RESPONSE, response);
                    parseCountryData();
                } else if (tagValue == 6) {
                    stateBean = new ObjectMapper().readValue(response, StateMain.class);
                    if (stateBean != null) {
                        displayStateList(stateBean);
                    } else {
                        // Jackson returns a null bean for a JSON null body, and that case triggers
                        // another state request.
                        stateServiceHit(countryId);
                    }

                } else if (tagValue == 7) {
                    cityBean = new ObjectMapper().readValue(response, CityMain.class);
                    if (cityBean != null) {
                        displayCityList(cityBean);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Display City List
     */
    private void displayCityList(CityMain city) {
        // City rows use the numeric id converted to text. Like the other paths, this appends to
        // list and attaches a new adapter and filter watcher.
        if (city != null) {
            ListingBean tempListBeen = null;
            for (int i = 0; i < city.getRESULT().size(); i++) {
                tempListBeen = new ListingBean();
                tempListBeen.setId("" + city.getRESULT().get(i).getId());
                tempListBeen.setName("" + city.getRESULT().get(i).getCityName());
                list.add(tempListBeen);
            }
            final CountrySelectAdapter countrySelectAdapter = new CountrySelectAdapter(CountrySelectionActivity.this, list);
            suggestionListView.setAdapter(countrySelectAdapter);
            edtEnterSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    countrySelectAdapter.getFilter().filter(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * @param state State List Bean
     */
    private void displayStateList(StateMain state) {
        if (state != null) {
            // An empty state result adds no rows and leaves any current adapter in place.
            if (state.getRESULT().size() == 0) {
            } else {
                ListingBean tempListBeen = null;
                for (int i = 0; i < state.getRESULT().size(); i++) {
                    tempListBeen = new ListingBean();
                    // State rows store the state code as their id, which the caller receives as
                    // StateId.
                    tempListBeen.setId(state.getRESULT().get(i).getStateCode());
                    tempListBeen.setName("" + state.getRESULT().get(i).getStateName());
                    list.add(tempListBeen);
                }
                final CountrySelectAdapter countrySelectAdapter = new CountrySelectAdapter(CountrySelectionActivity.this, list);
                suggestionListView.setAdapter(countrySelectAdapter);
                edtEnterSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        countrySelectAdapter.getFilter().filter(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }

        }
    }

    /**
     * Errors only stop the loader; the list keeps whatever it was already showing.
     */
    @Override
    public void onError(String error, int tagValue) {
        Utils.stopLoader(CountrySelectionActivity.this);
    }

    /**
     * State List Service hit
     */
    private void stateServiceHit(String countryId) {
        if (NetworkConnectionCheck.isConnectingToInternet(CountrySelectionActivity.this)) {
            Utils.startLoader(CountrySelectionActivity.this);
            RequestParams params = new RequestParams();
            params.put("action", "state");
            params.put("country_code", "" + countryId);
            NetworkConnection.getInstance(CountrySelectionActivity.this).serviceHit(CountrySelectionActivity.this,
                    "https://manage.sample-app.example/api/country", params, CountrySelectionActivity.this, 6);
        } else {
            Toast.makeText(CountrySelectionActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * City List Service hit
     */
    private void cityServiceHit(String stateId) {
        if (NetworkConnectionCheck.isConnectingToInternet(CountrySelectionActivity.this)) {
            Utils.startLoader(CountrySelectionActivity.this);
            RequestParams params = new RequestParams();
            params.put("action", "city");
            // country_code comes from the field set in onCreate, not from a parameter.
            params.put("country_code", "" + countryId);
            params.put("state_code", "" + stateId);
            NetworkConnection.getInstance(CountrySelectionActivity.this).serviceHit(CountrySelectionActivity.this,
                    "https://manage.sample-app.example/api/country", params, CountrySelectionActivity.this, 7);
        } else {
            Toast.makeText(CountrySelectionActivity.this, R.string.internet_not_available, Toast.LENGTH_SHORT).show();
        }
    }
}
