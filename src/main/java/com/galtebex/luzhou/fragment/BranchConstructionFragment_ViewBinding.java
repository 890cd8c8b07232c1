/*
 * Wires the views of BranchConstructionFragment's layout into the fragment's fields and routes
 * clicks on five views to its handler methods, then undoes all of it in unbind. The constructor
 * looks up each view by resource id under the given root and assigns it straight into the
 * fragment's package-visible fields, so the fragment can use those fields only after this object
 * has been built. Clickable views are also kept in this object's own fields, because unbind must
 * reach them to detach their listeners, including the three that have no matching field on the
 * fragment. unbind may succeed only once per instance.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class BranchConstructionFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private BranchConstructionFragment target;

    /**
     * These five views carry click listeners that capture the fragment; they are kept here so
     * unbind can remove those listeners and drop that reference.
     */
    private View titleButton;
    private View branchInfoButton;
    private View userInfoButton;
    private View partyMembersButton;
    private View activityFieldButton;

    @UiThread
    public BranchConstructionFragment_ViewBinding(final BranchConstructionFragment target, View source) {
        this.target = target;

        target.scrollView = Utils.findRequiredViewAsType(source, R.id.branch_con_scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.branch_con_swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        // The title view is both the mTextTitle field and a click source, so it is found once as a
        // plain View and then cast, using one lookup for both roles.
        View view = Utils.findRequiredView(source, R.id.branch_con_title, "field 'mTextTitle' and method 'showBranchName'");
        target.mTextTitle = Utils.castView(view, R.id.branch_con_title, "field 'mTextTitle'", TextView.class);
        titleButton = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables
        // itself, so a quick double tap calls showBranchName once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showBranchName();
            }
        });
        target.mLayoutFunctions = Utils.findRequiredViewAsType(source, R.id.branch_con_functions_layout, "field 'mLayoutFunctions'", LinearLayout.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.branch_con_cover_layout, "field 'mLayoutCover'", LinearLayout.class);

        target.mTextBranchExemplary = Utils.findRequiredViewAsType(source, R.id.branch_con_text_exemplary, "field 'mTextBranchExemplary'", TextView.class);
        target.mTextPartyMemberCount = Utils.findRequiredViewAsType(source, R.id.branch_con_text_party_member_count, "field 'mTextPartyMemberCount'", TextView.class);
        target.mTextActivist = Utils.findRequiredViewAsType(source, R.id.branch_con_activist, "field 'mTextActivist'", TextView.class);
        target.mTextFlowMember = Utils.findRequiredViewAsType(source, R.id.branch_con_flow_member, "field 'mTextFlowMember'", TextView.class);
        target.mTextLastChangeTime = Utils.findRequiredViewAsType(source, R.id.branch_con_last_change_time, "field 'mTextLastChangeTime'", TextView.class);
        target.mTextNextChangeTime = Utils.findRequiredViewAsType(source, R.id.branch_con_next_change_time, "field 'mTextNextChangeTime'", TextView.class);
        target.recyclerViewCommittee = Utils.findRequiredViewAsType(source, R.id.branch_con_committee_member_list, "field 'recyclerViewCommittee'", RecyclerView.class);
        // Reuses the local view variable; btn_branch_info is both the mLayoutBranchInfo field and
        // the trigger for showBranchInfo, following the same find-then-cast pattern as the title.
        view = Utils.findRequiredView(source, R.id.btn_branch_info, "field 'mLayoutBranchInfo' and method 'showBranchInfo'");
        target.mLayoutBranchInfo = Utils.castView(view, R.id.btn_branch_info, "field 'mLayoutBranchInfo'", LinearLayout.class);
        branchInfoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showBranchInfo();
            }
        });

        // The open-party block and the party-work block below share one shape: a container, two
        // item rows, two titles, two times, a cover text and a list text, each required to exist
        // with the stated type.
        target.mLayoutOpenParty = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_layout, "field 'mLayoutOpenParty'", LinearLayout.class);
        target.mLayoutOpenPartyItem1 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_item_1, "field 'mLayoutOpenPartyItem1'", LinearLayout.class);
        target.mLayoutOpenPartyItem2 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_item_2, "field 'mLayoutOpenPartyItem2'", LinearLayout.class);
        target.mOpenPartyItemTitle1 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_title_text_1, "field 'mOpenPartyItemTitle1'", TextView.class);
        target.mOpenPartyItemTitle2 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_title_text_2, "field 'mOpenPartyItemTitle2'", TextView.class);
        target.mOpenPartyItemTime1 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_time_text_1, "field 'mOpenPartyItemTime1'", TextView.class);
        target.mOpenPartyItemTime2 = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_time_text_2, "field 'mOpenPartyItemTime2'", TextView.class);
        target.mOpenPartyItemCover = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_cover, "field 'mOpenPartyItemCover'", TextView.class);
        target.mOpenPartyCheckList = Utils.findRequiredViewAsType(source, R.id.branch_con_open_party_open_list, "field 'mOpenPartyCheckList'", TextView.class);

        target.mLayoutBranchWork = Utils.findRequiredViewAsType(source, R.id.branch_con_branch_work_layout, "field 'mLayoutBranchWork'", LinearLayout.class);
        target.mLayoutPartyWorkItem1 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_item_1, "field 'mLayoutPartyWorkItem1'", LinearLayout.class);
        target.mLayoutPartyWorkItem2 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_item_2, "field 'mLayoutPartyWorkItem2'", LinearLayout.class);
        target.mPartyWorkItemTitle1 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_title_text_1, "field 'mPartyWorkItemTitle1'", TextView.class);
        target.mPartyWorkItemTitle2 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_title_text_2, "field 'mPartyWorkItemTitle2'", TextView.class);
        target.mPartyWorkItemTime1 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_time_text_1, "field 'mPartyWorkItemTime1'", TextView.class);
        target.mPartyWorkItemTime2 = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_time_text_2, "field 'mPartyWorkItemTime2'", TextView.class);
        target.mPartyWorkItemCover = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_cover, "field 'mPartyWorkItemCover'", TextView.class);
        target.mPartyWorkCheckList = Utils.findRequiredViewAsType(source, R.id.branch_con_party_work_open_list, "field 'mPartyWorkCheckList'", TextView.class);

        target.functionList = Utils.findRequiredViewAsType(source, R.id.branch_con_functions_list, "field 'functionList'", RecyclerView.class);

        // The last three buttons get a click handler only; the fragment has no field for them, so
        // the stored button field is the only reference unbind has for clearing their listeners.
        view = Utils.findRequiredView(source, R.id.btn_branch_user_info, "method 'showUserInfo'");
        userInfoButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showUserInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_branch_party_members, "method 'showMembers'");
        partyMembersButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMembers();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_branch_activity_field, "method 'showActivityField'");
        activityFieldButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showActivityField();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the rest of the method can
        // still null the fragment's view fields while this object already counts as unbound.
        BranchConstructionFragment target = this.target;
        // A second call to unbind ends here with IllegalStateException, because the first call
        // left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is nulled so the fragment stops holding the
        // destroyed view hierarchy; a field added to the constructor needs a matching line here.
        target.scrollView = null;
        target.refreshLayout = null;
        target.mToolbar = null;
        target.mTextTitle = null;
        target.mLayoutFunctions = null;
        target.mLayoutCover = null;

        target.mTextBranchExemplary = null;
        target.mTextPartyMemberCount = null;
        target.mTextActivist = null;
        target.mTextFlowMember = null;
        target.mTextLastChangeTime = null;
        target.mTextNextChangeTime = null;
        target.recyclerViewCommittee = null;
        target.mLayoutBranchInfo = null;
        target.mLayoutOpenParty = null;
        target.mLayoutOpenPartyItem1 = null;
        target.mLayoutOpenPartyItem2 = null;
        target.mOpenPartyItemTitle1 = null;
        target.mOpenPartyItemTitle2 = null;
        target.mOpenPartyItemTime1 = null;
        target.mOpenPartyItemTime2 = null;
        target.mOpenPartyItemCover = null;
        target.mOpenPartyCheckList = null;

        target.mLayoutBranchWork = null;
        target.mLayoutPartyWorkItem1 = null;
        target.mLayoutPartyWorkItem2 = null;
        target.mPartyWorkItemTitle1 = null;
        target.mPartyWorkItemTitle2 = null;
        target.mPartyWorkItemTime1 = null;
        target.mPartyWorkItemTime2 = null;
        target.mPartyWorkItemCover = null;
        target.mPartyWorkCheckList = null;

        target.functionList = null;

        // Listeners are removed before the stored views are dropped; each anonymous listener
        // captures the fragment, so leaving one attached would keep the fragment reachable from
        // any view that outlives this binding.
        titleButton.setOnClickListener(null);
        titleButton = null;
        branchInfoButton.setOnClickListener(null);
        branchInfoButton = null;
        userInfoButton.setOnClickListener(null);
        userInfoButton = null;
        partyMembersButton.setOnClickListener(null);
        partyMembersButton = null;
        activityFieldButton.setOnClickListener(null);
        activityFieldButton = null;
    }
}
