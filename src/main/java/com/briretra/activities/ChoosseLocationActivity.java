/*
 * Turns typed text into place suggestions and returns the one tapped. Each keystroke goes from the
 * TextWatcher into the adapter's Filter, the ListView shows whatever the adapter then holds, and a
 * row tap reads that same adapter by position, so list and adapter must stay paired. Leaving by
 * the back arrow or the back key sets no result, so the caller gets RESULT_CANCELED with no data.
 */
package com.briretra.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.briretra.R;
import com.briretra.adapters.PlaceAutoCompleteAdapter;
import com.briretra.utils.Utils;

/**
 * Place search: each change of the search text asks the Places autocomplete service for
 * suggestions. The picked place goes back to the caller as "Location" with result code 10.
 */
public class ChoosseLocationActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.img_backarrow)
    ImageView imgBackarrow;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.img_notify)
    ImageView imgNotify;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edt_enter_search)
    EditText edtEnterSearch;
    @BindView(R.id.suggestion_list_view)
    ListView suggestionListView;

    /**
     * Shared by the text watcher and the row click listener, so both work on the same suggestions.
     */
    private PlaceAutoCompleteAdapter placeAutoCompleteAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosse_location);
        // Must follow setContentView, since the bound views are looked up in that layout.
        ButterKnife.bind(this);
        toolbarTitle.setText(getResources().getString(R.string.choose_location_title));
        // The shared toolbar layout carries actions this screen does not use, so they are hidden.
        tvNext.setVisibility(View.GONE);
        imgNotify.setVisibility(View.GONE);
        imgSearch.setVisibility(View.GONE);

        placeAutoCompleteAdapter = new PlaceAutoCompleteAdapter(ChoosseLocationActivity.this, android.R.layout.simple_list_item_1);
        suggestionListView.setAdapter(placeAutoCompleteAdapter);

        edtEnterSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter's Filter runs the request on its worker thread and refreshes the
                // list when the answer arrives.
                placeAutoCompleteAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        suggestionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Utils.hideKeyBoard(ChoosseLocationActivity.this);
                // The item is read at tap time, so it is the suggestion the adapter holds at that
                // row now.
                String location = placeAutoCompleteAdapter.getItem(position);
                // Result code 10 is a custom code, not RESULT_OK, so the caller has to compare
                // against 10 before reading the String extra.
                setResult(10, new Intent().putExtra("Location", location));
                finish();
            }
        });
    }

    @OnClick({R.id.img_backarrow, R.id.toolbar_title})
    public void onClick(View v) {
        // Only the back arrow acts; a tap on the title is ignored.
        if (v.getId() == R.id.img_backarrow) {
            Utils.hideKeyBoard(this);
            finish();
        }
    }

    /**
     * Same as the back arrow: the keyboard is hidden first so it does not stay up over the
     * previous screen, then the screen closes without a result.
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyBoard(this);
        finish();
    }
}
