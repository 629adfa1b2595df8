package com.ixmerex.norrerix.ui.commodity.model;

import com.ixmerex.norrerix.ui.commodity.contract.CommdityImgContract;

/**
 * describe：商品图片详情
 */
public class CommodityImgModel extends CommdityImgContract.Model{

}
