/*
 * Binds collected products into rows showing image, name, price, shop name, sales count and, for
 * one category id, a points price. An edit flag reveals a checkbox on each row; ticking it sets
 * the bean's delete flag and notifies one DataChangeListener, so the host can react to the current
 * selection.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrerix.ixmerex.baselib.net.image.ImageLoader;
import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.norrerix.ixmerex.baselib.utils.MathUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.CollectListBean;
import com.ixmerex.norrerix.ui.commodity.viewholder.CollectHolder;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectListBean,CollectHolder> {

    private boolean isEdit;
    private DataChangeListener dataChangeListener;
    /**
     * One instance serves every row and finds its bean through the checkbox tag, so convert sets
     * the tag before attaching this listener.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            CollectListBean bean = (CollectListBean) compoundButton.getTag();
            bean.setDelete(isChecked);
            if (dataChangeListener != null){
                dataChangeListener.onDataChangeListener();

            }

        }
    };

    public CollectAdapter(List<CollectListBean> data,boolean isEdit) {
        super(R.layout.item_collect,data);

    }

    /**
     * Rebinds every row so the checkboxes appear or disappear together.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }


    @Override
    protected void convert(CollectHolder holder, CollectListBean bean) {
        ImageLoader.load(holder.ivCommodity,bean.getImagePath());
        // Only rows whose category id equals this constant show the minimum points price in the
        // coupon label; all others hide that label.
        if (TextUtils.equals("jifun1000000001",bean.getCategoryId())){
            holder.tvCoupon.setText(bean.getMinSaleJifun()+"积分");
            holder.tvCoupon.setVisibility(View.VISIBLE);
        } else {
            holder.tvCoupon.setVisibility(View.GONE);
        }
        if (isEdit){
            // Detaching the shared listener before setChecked stops a recycled checkbox from
            // changing the previous bean's delete flag and firing a spurious data-change callback.
            holder.cbCollect.setOnCheckedChangeListener(null);
            holder.cbCollect.setVisibility(View.VISIBLE);
            holder.cbCollect.setChecked(bean.isDelete());
            holder.cbCollect.setTag(bean);
            holder.cbCollect.setOnCheckedChangeListener(checkedChangeListener);
        } else {
            // Outside edit mode the checkbox is only hidden; the tag and listener from an earlier
            // edit-mode bind stay on it.
            holder.cbCollect.setVisibility(View.GONE);
        }
        holder.tvDescription.setText(bean.getProductName());

        holder.tvPrice.setText(MathUtil.twoDecimalPlacesToString(bean.getMinSalePrice()));
        holder.tvStoreName.setText(EmptyUtil.checkString(bean.getShopName()));

        // The sales count is turned into a string and used as the format argument of have_buy.
        holder.tvSales.setText(mContext.getString(R.string.have_buy, bean.getSaleCounts()+""));
    }


    public DataChangeListener getDataChangeListener() {
        return dataChangeListener;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public interface DataChangeListener{
        void onDataChangeListener();
    }


}
