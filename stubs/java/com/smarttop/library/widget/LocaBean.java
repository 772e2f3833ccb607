// Stand-in for the smarttop address selector (com.smarttop.library, a local fork): the Gson bean of the
// getregions answer, {"error":0,"message":"","data":{"regions":[province{region_id,region_name,
// regions:[city{..., regions:[district{region_id,region_name}]}]}]}}.
package com.smarttop.library.widget;

import java.util.List;

public class LocaBean {
    private int error;
    private DataBean data;

    public int getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RegionsBeanXX> regions;

        public List<RegionsBeanXX> getRegions() {
            return regions;
        }

        /** A province. */
        public static class RegionsBeanXX {
            private String region_id;
            private String region_name;
            private List<RegionsBeanX> regions;

            public String getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public List<RegionsBeanX> getRegions() {
                return regions;
            }

            /** A city. */
            public static class RegionsBeanX {
                private String region_id;
                private String region_name;
                private List<RegionsBean> regions;

                public String getRegion_id() {
                    return region_id;
                }

                public String getRegion_name() {
                    return region_name;
                }

                public List<RegionsBean> getRegions() {
                    return regions;
                }

                /** A district. */
                public static class RegionsBean {
                    private String region_id;
                    private String region_name;

                    public String getRegion_id() {
                        return region_id;
                    }

                    public String getRegion_name() {
                        return region_name;
                    }
                }
            }
        }
    }
}
