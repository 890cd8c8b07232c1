/*
 * Lists user function entries as icon-and-label rows and reports a tap as the row's position to a
 * single OnItemClickListener. The adapter uses the list passed to its constructor directly, so
 * addItem also grows the caller's list.
 */
package com.galtebex.luzhou.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;

import java.util.List;

public class UserFunctionAdapter extends RecyclerView.Adapter<UserFunctionAdapter.FunViewHolder> {

    private Context mCtx;
    private LayoutInflater mInflater;

    /**
     * May be null, in which case no rows are shown. addItem then fails, because it adds
     * unconditionally.
     */
    private List<NewsAggregationFunEntity> mData;

    private OnItemClickListener itemClickListener;


    public UserFunctionAdapter(Context context, List<NewsAggregationFunEntity> data) {
        mCtx = context;
        mData = data;
        mInflater = LayoutInflater.from(mCtx);
    }

    @NonNull
    @Override
    public FunViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = mInflater.inflate(R.layout.item_list_user_function, parent, false);

        return new FunViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FunViewHolder holder, int position) {

        NewsAggregationFunEntity dataItem = mData.get(position);

        holder.mTextName.setText(dataItem.getName());
        // getImage is used as a drawable resource id.
        holder.mImg.setImageResource(dataItem.getImage());

        // A click handler is attached only if a listener was set before this bind. Rows bound
        // earlier get one only when they are bound again. Once attached, the handler reads the
        // current listener field at click time and passes the position captured at bind time.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v ->
                    itemClickListener.onUserFunctionsItemClick(position));
        }
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows instead of failing.
        return mData != null ? mData.size() : 0;
    }

    public void addItem(NewsAggregationFunEntity item) {
        mData.add(item);

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class FunViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_user_img)
        ImageView mImg;
        @BindView(R.id.item_user_text)
        TextView mTextName;

        FunViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onUserFunctionsItemClick(int position);
    }
}
