/*
 * Holds the goods-detail answer: the goods fields, the first reviews as Comment items, the gallery
 * thumbnails and the spec groups. Each spec group has a name and its values, each with an id and
 * an extra price. Each value also carries a select flag that the answer does not send, so it
 * starts false and the screen sets it as the user picks. is_attention is the only int field of the
 * goods.
 */
package com.data.qingdd.Model;

import java.util.List;

/**
 * Answer of getgoodsdetail: the goods with its gallery, reviews and specs. The select flag
 * of a spec value is kept by the client only.
 */
public class GoodsDetail {

    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String goods_id;
        private String goods_name;
        private String goods_sn;
        private String cat_id;
        private String shop_price;
        private String market_price;
        private String goods_img;
        private String url;
        private String goods_desc;
        /**
         * An int, unlike the String fields of the goods; a value absent from the answer leaves it
         * at 0.
         */
        private int is_attention;
        private List<Comment> comment_list;
        private List<GalleryListBean> gallery_list;
        private List<AttrListBean> attr_list;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_sn() {
            return goods_sn;
        }

        public String getCat_id() {
            return cat_id;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getUrl() {
            return url;
        }

        public String getGoods_desc() {
            return goods_desc;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public List<Comment> getComment_list() {
            return comment_list;
        }

        public List<GalleryListBean> getGallery_list() {
            return gallery_list;
        }

        public List<AttrListBean> getAttr_list() {
            return attr_list;
        }

        /**
         * One gallery picture; only its thumbnail URL is kept.
         */
        public static class GalleryListBean {

            private String thumb_url;

            public String getThumb_url() {
                return thumb_url;
            }
        }

        public static class AttrListBean {

            private String attr_name;
            private List<GoodsAttrsBean> goods_attrs;

            public String getAttr_name() {
                return attr_name;
            }

            public List<GoodsAttrsBean> getGoods_attrs() {
                return goods_attrs;
            }

            public static class GoodsAttrsBean {

                private String goods_attr_id;
                private String attr_value;
                /**
                 * The extra price of this value, as text; it must be parsed before any sum.
                 */
                private String attr_price;
                /**
                 * Client-only state that is not in the answer, so it is false on every fresh
                 * object; setSelect changes it in place.
                 */
                private boolean isSelect;

                public String getGoods_attr_id() {
                    return goods_attr_id;
                }

                public String getAttr_value() {
                    return attr_value;
                }

                public String getAttr_price() {
                    return attr_price;
                }

                public boolean isSelect() {
                    return isSelect;
                }

                /**
                 * Sets only this value; clearing the other values of the same group is up to the
                 * caller.
                 */
                public void setSelect(boolean select) {
                    isSelect = select;
                }
            }
        }
    }
}
