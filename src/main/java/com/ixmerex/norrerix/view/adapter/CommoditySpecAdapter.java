/*
 * Shows the options of one spec group as checkboxes and keeps the options in every group
 * consistent with the products that exist. Checking an option unchecks the other options in its
 * group. The checked id of each group is then collected and joined to find the exact product, and
 * matched against each product's comma-separated specs to decide which options in every group stay
 * enabled. initCheckable runs the same computation from the current checked flags without a click.
 * Results go to the listener as the matching product, or as null.
 */
package com.ixmerex.norrerix.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.norrerix.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.norrerix.R;
import com.ixmerex.norrerix.bean.NativeCommodityBean;
import com.ixmerex.norrerix.view.viewholder.CommodityPopViewHolder;
import com.ixmerex.norrerix.view.viewholder.CommoditySpecViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @C 规格展示
 */
public class CommoditySpecAdapter extends RecyclerView.Adapter<CommoditySpecViewHolder> {
	private final Context mContext;
	/**
	 * Options of group mPosition; positions in this adapter index into this list.
	 */
	private final List<NativeCommodityBean.DescBean.SpecListBean.SpecBean> mSpecList;
	private final int mPosition;
	private final NativeCommodityBean mCommodityBean;
	private CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener;

	public CommoditySpecAdapter(Context context, NativeCommodityBean commodityBean, int position) {
		mContext = context;
		this.mCommodityBean = commodityBean;
		this.mPosition = position;
		this.mSpecList = mCommodityBean.getDescBean().getSpecList().get(mPosition).getSpec();
	}

	@Override
	public CommoditySpecViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_pop_commodity_type, parent, false);
		return new CommoditySpecViewHolder(view);
	}

	@Override
	public void onBindViewHolder(CommoditySpecViewHolder holder, final int position) {
		NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean = mSpecList.get(position);

		holder.checkBox.setText(specBean.getTitle());

		holder.checkBox.setEnabled(specBean.isEnable());
		holder.checkBox.setChecked(specBean.isChecked());

		// An enabled and checked option is orange, an enabled unchecked one body_text1, and a
		// disabled one body_text3.
		holder.checkBox.setTextColor(mContext.getResources().getColor(specBean.isEnable() ? specBean.isChecked() ? R.color.orange : R.color.body_text1 : R.color.body_text3));

		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
				// The captured position tells checkedChanged which option in this group was
				// toggled.
				checkedChanged(position, checked);
			}
		});

	}

	private void checkedChanged(int position, boolean checked) {
		mSpecList.get(position).setChecked(checked);
		//单选只能保持一个选中
		if (checked) {
			for (int i = 0; i < mSpecList.size(); i++) {
				if (i != position) {
					mSpecList.get(i).setChecked(false);
				}
			}
		}

		// 1, 清除
		for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
			if (i != mPosition) {
				NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
				for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
					specBean.setEnable(false);
				}
			}
		}

		// 2, 获取选中的id
		List<String> checkIdList = new ArrayList<>();
		for (NativeCommodityBean.DescBean.SpecListBean specListBean : mCommodityBean.getDescBean().getSpecList()) {
			// If several options of a group are checked, the last one wins; a group with none
			// contributes null.
			String id = null;
			for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
				if (specBean.isChecked()) {
					id = specBean.getId();
				}
			}
			checkIdList.add(id);
		}

		// Joins the ids in group order. An unchecked group appears as the text null, so the string
		// can equal a product's specs only when every group has a checked id. For example, ids c1
		// and null give c1,null.
		StringBuilder sb = new StringBuilder();
		for (String s : checkIdList) {
			if (EmptyUtil.isEmpty(sb.toString())) {
				sb.append(s);
			} else {
				sb.append("," + s);
			}
		}

		// 3, 获取可选的id
		List<List<String>> idListList = new ArrayList<List<String>>();
		List<NativeCommodityBean.DescBean.SpecListBean> specList = mCommodityBean.getDescBean().getSpecList();
		for (int i = 0; i < specList.size(); i++) {
			List<String> idList = new ArrayList<>();
			idListList.add(idList);
		}

		NativeCommodityBean.ProListBean proListBeanCallback = null;
		for (NativeCommodityBean.ProListBean proListBean : mCommodityBean.getProList()) {
			String beanSpecs = proListBean.getSpecs();
			if (sb.toString().equals(beanSpecs)) {
				proListBeanCallback = proListBean;
			}
			// Expects each product's specs to hold one id per group, in group order, because
			// position j is compared with the checked id of group j.
			String[] specs = beanSpecs.split(",");
			for (int i = 0; i < specs.length; i++) {
				// 当前位置
				boolean enable = true;
				for (int j = 0; j < specs.length; j++) {
					if (!EmptyUtil.isEmpty(checkIdList.get(j)) && i != j) {
						//当前的spec 是否和 其他位置一致
						if (!specs[j].equals(checkIdList.get(j))) {
							//只有一个失败 就失败
							enable = false;
						}
					}
				}
				if (enable) {
					idListList.get(i).add(specs[i]);
				}
			}
		}

		// 4, 按照字段id 更新其状态
		for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
			NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
			for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
				// Every option in every group, including the clicked group, gets its enabled flag
				// overwritten here from the collected ids.
				specBean.setEnable(idListList.get(i).contains(specBean.getId()));
			}
		}

		if (onSpecChangedListener != null) {
			// proListBeanCallback stays null when no product's specs equal the joined string.
			onSpecChangedListener.onSpecChanged(proListBeanCallback);
		}

	}


	// 分为两步，是在第一次展示的时候初始化，还有在改变的时候处理
	public void initCheckable() {

		// 1, 清除
		for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {

			if (i != mPosition) {
				NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
				for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
					specBean.setEnable(false);
				}
			}
		}

		// 2, 获取选中的id
		List<String> checkIdList = new ArrayList<>();
		for (NativeCommodityBean.DescBean.SpecListBean specListBean : mCommodityBean.getDescBean().getSpecList()) {
			String id = null;
			for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
				if (specBean.isChecked()) {
					id = specBean.getId();
				}
			}
			checkIdList.add(id);
		}

		StringBuilder sb = new StringBuilder();
		for (String s : checkIdList) {
			if (EmptyUtil.isEmpty(sb.toString())) {
				sb.append(s);
			} else {
				sb.append("," + s);
			}
		}

		// 3, 获取可选的id
		List<List<String>> idListList = new ArrayList<List<String>>();
		List<NativeCommodityBean.DescBean.SpecListBean> specList = mCommodityBean.getDescBean().getSpecList();
		for (int i = 0; i < specList.size(); i++) {
			List<String> idList = new ArrayList<>();
			idListList.add(idList);
		}

		NativeCommodityBean.ProListBean proListBeanCallback = null;

		for (NativeCommodityBean.ProListBean proListBean : mCommodityBean.getProList()) {
			String beanSpecs = proListBean.getSpecs();
			// On first display a product is found here only if every group already has a checked
			// option.
			if (sb.toString().equals(beanSpecs)) {
				proListBeanCallback = proListBean;
			}
			String[] specs = beanSpecs.split(",");
			for (int i = 0; i < specs.length; i++) {
				// 当前位置
				boolean enable = true;
				for (int j = 0; j < specs.length; j++) {
					if (!EmptyUtil.isEmpty(checkIdList.get(j)) && i != j) {
						//当前的spec 是否和 其他位置一致
						if (!specs[j].equals(checkIdList.get(j))) {
							//只有一个失败 就失败
							enable = false;
						}
					}
				}
				if (enable) {
					idListList.get(i).add(specs[i]);
				}
			}
		}

		// 4, 按照字段id 更新其状态
		for (int i = 0; i < mCommodityBean.getDescBean().getSpecList().size(); i++) {
			NativeCommodityBean.DescBean.SpecListBean specListBean = mCommodityBean.getDescBean().getSpecList().get(i);
			for (NativeCommodityBean.DescBean.SpecListBean.SpecBean specBean : specListBean.getSpec()) {
				specBean.setEnable(idListList.get(i).contains(specBean.getId()));
			}
		}


		if (onSpecChangedListener != null) {
			onSpecChangedListener.onSpecChanged(proListBeanCallback);
		}
	}

	@Override
	public int getItemCount() {
		// Number of options in this adapter's group.
		return mSpecList.size();
	}

	public void setOnSpecChangedListener(CommodityPopViewHolder.OnSpecChangedListener onSpecChangedListener) {
		this.onSpecChangedListener = onSpecChangedListener;
	}
}
