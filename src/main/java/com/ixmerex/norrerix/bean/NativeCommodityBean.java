package com.ixmerex.norrerix.bean;

import java.util.List;

/**
 * Detail of one product of the shop's own catalogue: prices, description, spec groups and the
 * SKUs (proList) that the spec choices select.
 */
public class NativeCommodityBean {

    private String id;
    private String productName;
    private double marketPrice;
    /**
     * Product-level prices. Each ProListBean carries the same three price fields for its own SKU.
     */
    private double minSalePrice;
    private int saleCounts;
    private String priceName;
    private int minSaleJifun;
    /**
     * Whether the user has this product among the favourites.
     */
    private boolean collect;
    private DescBean descBean;
    /**
     * A SKU is found by matching its specs against the checked option of each group in specList.
     */
    private List<ProListBean> proList;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getMinSalePrice() {
        return minSalePrice;
    }

    public int getSaleCounts() {
        return saleCounts;
    }

    public String getPriceName() {
        return priceName;
    }

    public int getMinSaleJifun() {
        return minSaleJifun;
    }

    /**
     * The state when the detail was loaded. This class has no setter for it.
     */
    public boolean isCollect() {
        return collect;
    }

    public DescBean getDescBean() {
        return descBean;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    /**
     * Description part: intro, pictures, the HTML detail page, the purchase limit and the spec
     * groups.
     */
    public static class DescBean {

        private String introduce;
        private List<String> imgList;
        private String mobileDescription;
        private int canbuyQuantity;
        /**
         * The order of the groups here is the order of the ids in ProListBean.specs, so it must
         * not be re-sorted.
         */
        private List<SpecListBean> specList;

        public String getIntroduce() {
            return introduce;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getMobileDescription() {
            return mobileDescription;
        }

        public int getCanbuyQuantity() {
            return canbuyQuantity;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        /**
         * One spec group, e.g. colour, with its options.
         */
        public static class SpecListBean {

            private String name;
            private List<SpecBean> spec;

            public String getName() {
                return name;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            /**
             * One option of a group; enable and checked are kept by the spec picker.
             */
            public static class SpecBean {

                private String id;
                private String title;
                private boolean enable;
                private boolean checked;

                /**
                 * This id is what appears in ProListBean.specs. Compare it as a string.
                 */
                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public boolean isEnable() {
                    return enable;
                }

                /**
                 * Only the picker changes these two fields; they are not part of the reply.
                 */
                public void setEnable(boolean enable) {
                    this.enable = enable;
                }

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }
            }
        }
    }

    /**
     * One SKU; specs joins one option id per group in group order, e.g. "3,7".
     */
    public static class ProListBean {

        private String id;
        /**
         * Splitting on "," gives one id per group. For two groups, "3,7" means option 3 of the
         * first group and option 7 of the second, so the part count equals the size of specList.
         */
        private String specs;
        /**
         * Image of this SKU, separate from the product's description pictures.
         */
        private String imagePath;
        private double minSalePrice;
        private String priceName;
        private int minSaleJifun;

        public String getId() {
            return id;
        }

        public String getSpecs() {
            return specs;
        }

        public String getImagePath() {
            return imagePath;
        }

        public double getMinSalePrice() {
            return minSalePrice;
        }

        public String getPriceName() {
            return priceName;
        }

        public int getMinSaleJifun() {
            return minSaleJifun;
        }
    }
}
