/*
 * Models a home-page response as a tree. The root holds an error code, a message and one DataBean;
 * DataBean holds page identifiers and a list of ZonesBean; each zone holds its settings and a list
 * of BlocksBean. ZonesBean implements MultiItemEntity, so a multi-type list adapter can ask each
 * zone for getItemType and pick its row layout from zone_code. Every class in the tree implements
 * Serializable, so the whole response serializes as one object. BlocksBean items feed
 * HonListAdapter and MarqueeViewAdapter directly.
 */
package com.data.qingdd.Model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * This is the root of the tree, and each of its fields starts at its Java default, null or 0,
 * until filled.
 */
public class TabHomeBean implements Serializable{

    /**
     * May be null if never set, and getData returns it as is, so callers should check it before
     * walking down to the zones.
     */
    private DataBean data;
    /**
     * Kept as a plain int that nothing in this class interprets; it reads 0 when never set.
     */
    private int error;
    /**
     * Plain text kept alongside error and returned as is, with no formatting or lookup here.
     */
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Page-level container holding four string page fields and the zone list. Nothing here sorts
     * the zones, so they stay in the order the list was filled.
     */
    public static class DataBean implements Serializable{

        /**
         * These four page fields are identifiers and a name kept as strings; neither getItemType
         * nor any other logic in this tree uses them.
         */
        private String page_name;
        private String page_id;
        private String page_code;
        private String solution_id;
        /**
         * getZones hands back this same list, not a copy, so a caller that adds or removes zones
         * changes the bean. The list stays null until setZones runs.
         */
        private List<ZonesBean> zones;

        public String getPage_name() {
            return page_name;
        }

        public void setPage_name(String page_name) {
            this.page_name = page_name;
        }

        public String getPage_id() {
            return page_id;
        }

        public void setPage_id(String page_id) {
            this.page_id = page_id;
        }

        public String getPage_code() {
            return page_code;
        }

        public void setPage_code(String page_code) {
            this.page_code = page_code;
        }

        public String getSolution_id() {
            return solution_id;
        }

        public void setSolution_id(String solution_id) {
            this.solution_id = solution_id;
        }

        public List<ZonesBean> getZones() {
            return zones;
        }

        public void setZones(List<ZonesBean> zones) {
            this.zones = zones;
        }

        /**
         * One zone of the page, with every setting kept as a string and its blocks in a list. The
         * zone's row type comes from zone_code alone, through getItemType.
         */
        public static class ZonesBean  implements MultiItemEntity,Serializable {

            private String zone_id;
            /**
             * zone_type is stored, but getItemType ignores it; only zone_code decides the row
             * type.
             */
            private String zone_type;
            /**
             * Must be non-null before getItemType runs, because that method trims it in place and
             * then matches it.
             */
            private String zone_code;
            private String zone_name;
            private String zone_status;
            private String zone_column;
            private String zone_more_link;
            private String zone_more_icon;
            /**
             * Stored as a string rather than a boolean, so readers have to compare whatever value
             * means "show" as text.
             */
            private String zone_show_header;
            /**
             * zone_sort is text, so ordering by it without parsing compares strings: "10" would
             * come before "9".
             */
            private String zone_sort;
            /**
             * The availability bounds are raw strings, and nothing in this class compares them
             * with the current time.
             */
            private String zone_avaiable_from;
            private String zone_avaiable_to;
            private String zone_icon;
            private String page_id;
            /**
             * This zone's entries; getBlocks returns this list by reference, and it is null until
             * set.
             */
            private List<BlocksBean> blocks;

            public String getZone_id() {
                return zone_id;
            }

            public void setZone_id(String zone_id) {
                this.zone_id = zone_id;
            }

            public String getZone_type() {
                return zone_type;
            }

            public void setZone_type(String zone_type) {
                this.zone_type = zone_type;
            }

            public String getZone_code() {
                return zone_code;
            }

            public void setZone_code(String zone_code) {
                this.zone_code = zone_code;
            }

            public String getZone_name() {
                return zone_name;
            }

            public void setZone_name(String zone_name) {
                this.zone_name = zone_name;
            }

            public String getZone_status() {
                return zone_status;
            }

            public void setZone_status(String zone_status) {
                this.zone_status = zone_status;
            }

            public String getZone_column() {
                return zone_column;
            }

            public void setZone_column(String zone_column) {
                this.zone_column = zone_column;
            }

            public String getZone_more_link() {
                return zone_more_link;
            }

            public void setZone_more_link(String zone_more_link) {
                this.zone_more_link = zone_more_link;
            }

            public String getZone_more_icon() {
                return zone_more_icon;
            }

            public void setZone_more_icon(String zone_more_icon) {
                this.zone_more_icon = zone_more_icon;
            }

            public String getZone_show_header() {
                return zone_show_header;
            }

            public void setZone_show_header(String zone_show_header) {
                this.zone_show_header = zone_show_header;
            }

            public String getZone_sort() {
                return zone_sort;
            }

            public void setZone_sort(String zone_sort) {
                this.zone_sort = zone_sort;
            }

            public String getZone_avaiable_from() {
                return zone_avaiable_from;
            }

            public void setZone_avaiable_from(String zone_avaiable_from) {
                this.zone_avaiable_from = zone_avaiable_from;
            }

            public String getZone_avaiable_to() {
                return zone_avaiable_to;
            }

            public void setZone_avaiable_to(String zone_avaiable_to) {
                this.zone_avaiable_to = zone_avaiable_to;
            }

            public String getZone_icon() {
                return zone_icon;
            }

            public void setZone_icon(String zone_icon) {
                this.zone_icon = zone_icon;
            }

            public String getPage_id() {
                return page_id;
            }

            public void setPage_id(String page_id) {
                this.page_id = page_id;
            }

            public List<BlocksBean> getBlocks() {
                return blocks;
            }

            public void setBlocks(List<BlocksBean> blocks) {
                this.blocks = blocks;
            }

            /**
             * One block inside a zone: a picture, a link, three titles and more, all stored as
             * strings. HonListAdapter loads block_pic into its images, and MarqueeViewAdapter
             * shows block_title and opens block_link on tap.
             */
            public static class BlocksBean implements Serializable {

                private String block_id;
                private String block_pic;
                private String block_link;
                private String block_title;
                /**
                 * Each block has three title fields, but the marquee shows only block_title.
                 */
                private String block_title2;
                private String block_title3;
                /**
                 * block_price, block_sales and block_comment_count are strings too, so any
                 * arithmetic or numeric formatting needs parsing first.
                 */
                private String block_price;
                private String block_sales;
                private String block_comment_count;
                private String block_status;
                /**
                 * zone_id repeats an owning zone's id inside each block, and the class does not
                 * check that the two agree.
                 */
                private String zone_id;
                private String block_sort;
                /**
                 * Like the zone window, these bounds are raw strings that nothing here checks.
                 */
                private String block_avaiable_from;
                private String block_avaiable_to;

                public String getBlock_id() {
                    return block_id;
                }

                public void setBlock_id(String block_id) {
                    this.block_id = block_id;
                }

                public String getBlock_pic() {
                    return block_pic;
                }

                public void setBlock_pic(String block_pic) {
                    this.block_pic = block_pic;
                }

                public String getBlock_link() {
                    return block_link;
                }

                public void setBlock_link(String block_link) {
                    this.block_link = block_link;
                }

                public String getBlock_title() {
                    return block_title;
                }

                public void setBlock_title(String block_title) {
                    this.block_title = block_title;
                }

                public String getBlock_title2() {
                    return block_title2;
                }

                public void setBlock_title2(String block_title2) {
                    this.block_title2 = block_title2;
                }

                public String getBlock_title3() {
                    return block_title3;
                }

                public void setBlock_title3(String block_title3) {
                    this.block_title3 = block_title3;
                }

                public String getBlock_price() {
                    return block_price;
                }

                public void setBlock_price(String block_price) {
                    this.block_price = block_price;
                }

                public String getBlock_sales() {
                    return block_sales;
                }

                public void setBlock_sales(String block_sales) {
                    this.block_sales = block_sales;
                }

                public String getBlock_comment_count() {
                    return block_comment_count;
                }

                public void setBlock_comment_count(String block_comment_count) {
                    this.block_comment_count = block_comment_count;
                }

                public String getBlock_status() {
                    return block_status;
                }

                public void setBlock_status(String block_status) {
                    this.block_status = block_status;
                }

                public String getZone_id() {
                    return zone_id;
                }

                public void setZone_id(String zone_id) {
                    this.zone_id = zone_id;
                }

                public String getBlock_sort() {
                    return block_sort;
                }

                public void setBlock_sort(String block_sort) {
                    this.block_sort = block_sort;
                }

                public String getBlock_avaiable_from() {
                    return block_avaiable_from;
                }

                public void setBlock_avaiable_from(String block_avaiable_from) {
                    this.block_avaiable_from = block_avaiable_from;
                }

                public String getBlock_avaiable_to() {
                    return block_avaiable_to;
                }

                public void setBlock_avaiable_to(String block_avaiable_to) {
                    this.block_avaiable_to = block_avaiable_to;
                }
            }
            /**
             * Row type codes returned by getItemType, running from 0 to 19 without gaps. They must
             * stay distinct, since a multi-item adapter keys each layout by this int and two equal
             * values would share one layout.
             */
            public static final  int SEARCH =0;
            public static final  int BANNER =1;//轮播
            public static final  int ICON =2;//四色按钮
            public static final  int ONEPIC =3;//1图1小文字
            public static final  int NOTICE =4;//轮播提示栏
            public static final  int GRAB =5;//商品按钮
            public static final  int TWOPICONE =6;//上2图下1
            public static final  int MENUFOUR=7;
            public static final  int TITLE=8;//标题
            public static final  int GOODSTHREE=9;//上1图 下3图
            public static final  int TWOPICTWO=10;//上3图 下1图
            public static final  int LIST=11;//list列表
            public static final  int ONEPICTWO=12;//单图
            public static final  int TWOPIC=13;//双图
            public static final  int THREEPIC=14;//三图
            public static final  int FOURPIC=15;//四图
            public static final  int FIVEPIC=16;//五图
            public static final  int BANNER2=17;//轮播
            public static final  int SPIKE=18;//秒杀
            public static final  int HONLIST=19;


            // 按 zone_code 返回多类型列表的条目类型，未知时按轮播处理
            @Override
            public int getItemType() {
                // The trimmed code is written back into zone_code, so the first call changes the
                // bean itself. Matching after that is exact and case-sensitive: " LIST " becomes
                // "LIST" and returns 11, while "list" matches no branch.
                zone_code=zone_code.trim();
                // Each code string is spelled the same as the constant it returns, so adding a
                // zone type means adding both a constant and a matching branch here.
                if(zone_code.equals("SEARCH")){
                    return SEARCH;
                }else if(zone_code.equals("BANNER")){
                    return BANNER;
                }else if(zone_code.equals("ICON")){//四按钮
                    return ICON;
                }else if(zone_code.equals("ONEPIC")){//1图1小文字
                    return ONEPIC;
                }else if(zone_code.equals("NOTICE")){//消息轮播栏
                    return NOTICE;
                }else if(zone_code.equals("GRAB")){//商品按钮
                    return GRAB;
                }else if(zone_code.equals("TWOPICONE")){
                    return TWOPICONE;
                }else if(zone_code.equals("MENUFOUR")){
                    return MENUFOUR;
                }else if(zone_code.equals("TITLE")){//标题
                    return TITLE;
                }else if(zone_code.equals("GOODSTHREE")){//上1图 下3图
                    return GOODSTHREE;
                }else if(zone_code.equals("TWOPICTWO")){//上3图 下1图
                    return TWOPICTWO;
                }else if(zone_code.equals("LIST")){//list商品列表
                    return LIST;
                }else if(zone_code.equals("ONEPICTWO")){//单图
                    return ONEPICTWO;
                }else if(zone_code.equals("TWOPIC")){//双图
                    return TWOPIC;
                }else if(zone_code.equals("ONEPICTWO")){//单图
                    return ONEPICTWO;
                }else if(zone_code.equals("THREEPIC")){//三图
                    return THREEPIC;
                }else if(zone_code.equals("FOURPIC")){//四图
                    return FOURPIC;
                }else if(zone_code.equals("FIVEPIC")){//五图
                    return FIVEPIC;
                }else if(zone_code.equals("BANNER2")){//轮播
                    return BANNER2;
                }else if(zone_code.equals("SPIKE")){//秒杀
                    return SPIKE;
                }else if(zone_code.equals("HONLIST")){
                    return HONLIST;
                } else{
                    return BANNER;
                }
            }


        }
    }
}
