/*
 * Shows the party members passed in by the launching intent and filters them by real name as the
 * user types. initView sets up the toolbar and then, only when an intent is present, reads the
 * member list, attaches the search watcher and builds the list. The adapter shows either the full
 * list or a shared result list, which each text change clears and refills. initSearch runs before
 * initList creates mAdapter, so the watcher relies on no text change happening between the two
 * calls.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.PartyMembersAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.view.ItemDivider;

import java.util.ArrayList;

public class PartyMembersActivity extends BaseActivity
{

    @BindView(R.id.party_member_list)
    RecyclerView recyclerView;

    @BindView(R.id.party_member_search_edit)
    EditText mSearchEdit;

    private PartyMembersAdapter mAdapter;

    /**
     * Full member list from the intent. It is never changed here, so clearing the search brings
     * back every member.
     */
    private ArrayList<PartyUser> mPartyMembers;
    /**
     * Reusable buffer for matches. The adapter is given this same list, so it is cleared and
     * refilled rather than replaced.
     */
    private ArrayList<PartyUser> mSearchResult = new ArrayList<>();

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @Override
    public int setContentViewId()
    {
        return R.layout.activity_party_members;
    }

    @Override
    public void initView()
    {
        initToolBar();

        Intent intent = getIntent();
        if (intent != null)
        {
            // The extra must be a serialized ArrayList of PartyUser under this key, and the cast
            // is unchecked.
            mPartyMembers = (ArrayList<PartyUser>) intent.getSerializableExtra("key_branch_construction_members");

            initSearch();

            initList();
        }
    }

    private void initToolBar()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initList()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);

        // Divider drawn between rows, using a drawable and a padding dimension from the resources.
        ItemDivider itemDecoration = new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding));
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new PartyMembersAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // Starts with the full list; later edits in the search box swap in filtered data.
        mAdapter.setNewData(mPartyMembers);
    }

    private void initSearch()
    {
        mSearchEdit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The text is trimmed, so input of only spaces counts as empty and shows every
                // member.
                String searchText = s.toString().trim();

                // Cleared on every edit so matches from earlier text do not pile up.
                mSearchResult.clear();
                if (TextUtils.isEmpty(searchText))
                {
                    mAdapter.setNewData(mPartyMembers);
                }
                else
                {
                    for (PartyUser user : mPartyMembers)
                    {
                        String userName = user.getRealName();
                        // Case-sensitive substring match on the real name; members with a null or
                        // empty name never match. Example: "ab" matches "xaby" but not "xABy".
                        if (!TextUtils.isEmpty(userName) && userName.contains(searchText))
                        {
                            mSearchResult.add(user);
                        }
                    }

                    mAdapter.setNewData(mSearchResult);
                }
            }
        });
    }
}
