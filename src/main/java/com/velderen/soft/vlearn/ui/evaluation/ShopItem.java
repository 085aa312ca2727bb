/*
 * Plain input holder: an area title and its shop names.
 */
package com.velderen.soft.vlearn.ui.evaluation;

import java.util.List;

public class ShopItem {
    public String title;
    public List<String> shopList;
}
