/*
 * An empty fragment that has only the no-argument constructor the platform needs to recreate it.
 */
package com.ixmerex.norrerix.ui.commodity.fragment;

import com.ixmerex.norrerix.base.BaseFragment;

public class CommodityEvaluateFragment  extends BaseFragment {

    public CommodityEvaluateFragment() {
        // Required empty public constructor
    }

}
