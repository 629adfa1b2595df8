/*
 * Binds NativeCommodityListBean items into the same row layout and holder as the collect list:
 * image, name, price, shop name, sales count, and a points label for one category id. An edit flag
 * shows per-row checkboxes wired to one shared listener that reports through the
 * DataChangeListener. Tapping a row opens CommodityActivity for that item's id.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.bean.NativeCommodityListBean;
import com.ixmerex.norrerix.ui.commodity.activity.CommodityActivity;
import com.ixmerex.norrerix.ui.commodity.viewholder.CollectHolder;

import java.util.List;

/**
 * 本地收藏adapter
 */
public class NativeCommodityAdapter extends BaseQuickAdapter<NativeCommodityListBean, CollectHolder> {


    private boolean isEdit;
    private DataChangeListener dataChangeListener;
    /**
     * One instance serves all rows; it takes its bean from the checkbox tag and then notifies the
     * data-change listener if one is set.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            CollectListBean bean = (CollectListBean) compoundButton.getTag();
            bean.setDelete(isChecked);
            if (dataChangeListener != null) {
                dataChangeListener.onDataChangeListener();

            }

        }
    };

    /**
     * Edit mode starts off until setEdit turns it on.
     */
    public NativeCommodityAdapter(List<NativeCommodityListBean> data) {
        super(R.layout.item_collect, data);

    }

    /**
     * Rebinds every row so the checkboxes appear or disappear together.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(CollectHolder holder, final NativeCommodityListBean bean) {

        ImageLoader.load(holder.ivCommodity, bean.getImagePath());
        // Only this category id shows the minimum points price; other rows hide the label.
        if (TextUtils.equals("jifun1000000001", bean.getCategoryId())) {
            holder.tvCoupon.setText(bean.getMinSaleJifun() + "积分");
            holder.tvCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.tvCoupon.setVisibility(View.GONE);
        }
        if (isEdit) {
            // Detaching the listener before setChecked keeps rebinding a recycled row from firing
            // for the bean it showed before.
            holder.cbCollect.setOnCheckedChangeListener(null);
            holder.cbCollect.setVisibility(View.VISIBLE);
            holder.cbCollect.setChecked(bean.isDelete());
            holder.cbCollect.setTag(bean);
            holder.cbCollect.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            // Outside edit mode the checkbox is only hidden; its old tag and listener remain.
            holder.cbCollect.setVisibility(View.GONE);
        }
        holder.tvDescription.setText(bean.getProductName());

        holder.tvPrice.setText(MathUtil.twoDecimalPlacesToString(bean.getMinSalePrice()));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getShopName()));

        // The click listener is replaced on every bind and captures this bean, so a recycled row
        // opens the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CommodityActivity.class);
                intent.putExtra("id", bean.getId());
                mContext.startActivity(intent);
            }
        });

        // The sales count is turned into a string and used as the format argument of have_buy.
        holder.tvSales.setText(mContext.getString(R.string.have_buy, bean.getSaleCounts() + ""));
    }


    public DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener {
        void onDataChangeListener();
    }


}
