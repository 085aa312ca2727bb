/*
 * Pairs one area entry with the shop entries under it, each wrapped as a CheckableItem of String
 * so a check state travels with the text; ShopExpandableAdapter builds one per ShopItem and reads
 * area as the group title and shopList as its children.
 */
package com.velderen.soft.vlearn.ui.evaluation;

import com.velderen.soft.vlearn.adapter.CheckableItem;

import java.util.List;

/**
 * 店铺checkable item
 */
public class ShopCheckableItem {
    private CheckableItem<String> area;
    private List<CheckableItem<String>> shopList;

    public ShopCheckableItem() {
    }

    public ShopCheckableItem(CheckableItem<String> area, List<CheckableItem<String>> shopList) {
        this.area = area;
        this.shopList = shopList;
    }

    public CheckableItem<String> getArea() {
        return area;
    }

    public void setArea(CheckableItem<String> area) {
        this.area = area;
    }

    public List<CheckableItem<String>> getShopList() {
        return shopList;
    }

    public void setShopList(List<CheckableItem<String>> shopList) {
        this.shopList = shopList;
    }
}
