/*
 * Holds two StorageEntity lists, gainGoodsList and showCaseItemList, along with a totalPrice
 * string. totalPrice is stored as given and not computed from either list, so it can fall out of
 * step with them.
 */
package cn.dx.tideplay.entity;

import java.util.List;

public class ShowCaseGoodsEntity {
    List<StorageEntity> gainGoodsList;
    String totalPrice;
    List<StorageEntity> showCaseItemList;

    public List<StorageEntity> getGainGoodsList() {
        return gainGoodsList;
    }

    public void setGainGoodsList(List<StorageEntity> gainGoodsList) {
        this.gainGoodsList = gainGoodsList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public List<StorageEntity> getShowCaseItemList() {
        return showCaseItemList;
    }

    public void setShowCaseItemList(List<StorageEntity> showCaseItemList) {
        this.showCaseItemList = showCaseItemList;
    }
}
