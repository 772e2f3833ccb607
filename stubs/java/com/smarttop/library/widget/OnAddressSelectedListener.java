// Stand-in for the smarttop address selector (com.smarttop.library, a local fork): told the picked province,
// city and district (street is always null in this fork).
package com.smarttop.library.widget;

import com.smarttop.library.bean.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(LocaBean.DataBean.RegionsBeanXX province, LocaBean.DataBean.RegionsBeanXX.RegionsBeanX city,
                           LocaBean.DataBean.RegionsBeanXX.RegionsBeanX.RegionsBean county, Street street);
}
