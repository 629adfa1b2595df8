/*
 * Shows a list of shipping addresses, each row with recipient, phone, address, a default badge and
 * a marker on the address whose id matches the one given at construction. One flag switches every
 * row between a normal mode, where edit-icon taps and row taps go to the two listeners, and an
 * edit-all mode, where a checkbox shows and a row tap toggles it. Checked state is written onto
 * each AddressBean, so the caller can read which addresses were ticked from the same list it
 * passed to setData.
 */
package com.ixmerex.norrerix.ui.commodity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.AddressBean;
import com.ixmerex.norrerix.ui.commodity.viewholder.ChooseAddressHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseAddressAdapter extends RecyclerView.Adapter<ChooseAddressHolder> {
    private final Context mContext;
    private List<AddressBean> mData;
    /**
     * Id of the address currently in use, fixed for the adapter's life and compared with each
     * row's id on every bind.
     */
    private final String mChooseAddressId;
    /**
     * When true, every row shows its checkbox and hides its edit icon, and row taps toggle the
     * checkbox instead of reaching the item listener.
     */
    private boolean mEditAll;
    private OnEditClickListener mOnEditClickListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Starts with an empty list, so getItemCount is 0 until setData supplies rows.
     */
    public ChooseAddressAdapter(Context context, String chooseAddressId) {
        mContext = context;
        mData = new ArrayList<>();
        mEditAll = false;
        mChooseAddressId = chooseAddressId;
    }

    @Override
    public ChooseAddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choose_address, parent, false);
        return new ChooseAddressHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChooseAddressHolder holder, final int position) {
        final AddressBean addressBean = mData.get(position);
        holder.name.setText(addressBean.getShipTo());
        holder.phone.setText(addressBean.getPhone());
        // Province, city and street are joined with tab characters, in that order.
        holder.address.setText(addressBean.getProvince()+"\t"+addressBean.getCity()+"\t"+addressBean.getAddr());
        boolean isDefault = addressBean.getIsDefault() == 1;
        holder.default_icon.setVisibility(isDefault?View.VISIBLE:View.GONE);
        holder.checkBox.setVisibility(mEditAll?View.VISIBLE:View.GONE);
        holder.edit_iv.setVisibility(mEditAll?View.GONE:View.VISIBLE);

        // The row counts as chosen when its id equals the construction-time id; that result drives
        // the name's leading icon and is also handed to the edit listener.
        final boolean currentChosen = EmptyUtil.checkString(mChooseAddressId).equals(addressBean.getId());
        holder.name.setCompoundDrawablesWithIntrinsicBounds(currentChosen?R.mipmap.trade_goods_default:0,0,0,0);

        // The checked state lives on the bean, so it survives recycling; the listener of the row
        // this holder showed before is detached first, so setting the state leaves that bean alone.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(addressBean.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                addressBean.setChecked(isChecked);
            }
        });

        holder.edit_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnEditClickListener != null){
                    // The edit callback receives whether this row is the chosen address and the
                    // position captured at bind time.
                    mOnEditClickListener.onEditClick(currentChosen,position);
                }
            }
        });
        holder.address_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit-all mode the tap flips the checkbox, and the listener attached above
                // then writes the new state onto this row's bean.
                if (mEditAll){
                    holder.checkBox.setChecked(!holder.checkBox.isChecked());
                } else if (mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // setData can store null, so a null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    public void setData(List<AddressBean> data) {
        // Keeps the caller's list by reference, so checked flags set by the rows land in that same
        // list.
        mData = data;
        notifyDataSetChanged();
    }

    public void setEditAll(boolean editAll) {
        mEditAll = editAll;
        // Rebinds all rows so each one swaps checkbox and edit icon visibility.
        notifyDataSetChanged();
    }





    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener{
        void onEditClick(boolean isChosen, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }



    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
