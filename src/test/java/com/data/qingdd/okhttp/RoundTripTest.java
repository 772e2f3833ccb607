package com.data.qingdd.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.data.qingdd.Model.GoodsList;
import com.data.qingdd.ShopTestBase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

import org.junit.Test;

/** One real round trip: the app's OkhttpUtil posts DesUtil text to the backend replacement and reads its DES answer. */
public class RoundTripTest extends ShopTestBase {

    @Test
    public void getgoodsByKeywordReturnsOnlyTheMatchingGoodsAndErrorsComeInTheEnvelope() throws Exception {
        JsonObject answer = post("getgoods", "keyword", URLEncoder.encode("连衣裙", "utf-8"), "page_index", "1", "page_size", "20");
        GoodsList goods = new Gson().fromJson(answer, GoodsList.class);
        assertEquals(0, goods.getError());
        assertEquals(2, goods.getData().size());
        for (GoodsList.DataBean g : goods.getData()) assertTrue(g.getName(), g.getName().contains("连衣裙"));

        JsonObject refused = post("getcartgoods"); // no session yet
        assertEquals(100, refused.get("error").getAsInt());
        assertEquals("请先登录", refused.get("message").getAsString());
    }
}
