/*
 * Groups search results into four SearchEntity lists (grant, caveMusic, shops and exchangeGoods),
 * each paired with its own display flag, plus an int type. Each flag is stored independently of
 * its list, so a flag can be true while its list is null or empty, or false while the list has
 * items. Callers that decide what to show must read the flag and the list separately. Lists
 * default to null, flags to false and type to 0.
 */
package cn.dx.tideplay.entity;

import java.util.List;

public class SearchListEntity {
    List<SearchEntity> grantList;
    List<SearchEntity> caveMusicList;
    List<SearchEntity> shopsList;
    boolean shopsIsDisplay;
    boolean caveMusicIsDisplay;
    boolean grantIsDisplay;
    List<SearchEntity> exchangeGoodsList;
    boolean exchangeGoodsIsDisplay;
    /**
     * No values of type are defined or checked here.
     */
    int type;

    /**
     * The getter names repeat "is" because the field names already contain IsDisplay, as in
     * isExchangeGoodsIsDisplay.
     */
    public boolean isExchangeGoodsIsDisplay() {
        return exchangeGoodsIsDisplay;
    }

    public void setExchangeGoodsIsDisplay(boolean exchangeGoodsIsDisplay) {
        this.exchangeGoodsIsDisplay = exchangeGoodsIsDisplay;
    }

    public List<SearchEntity> getExchangeGoodsList() {
        return exchangeGoodsList;
    }

    public void setExchangeGoodsList(List<SearchEntity> exchangeGoodsList) {
        this.exchangeGoodsList = exchangeGoodsList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SearchEntity> getShopsList() {
        return shopsList;
    }

    public void setShopsList(List<SearchEntity> shopsList) {
        this.shopsList = shopsList;
    }

    public boolean isGrantIsDisplay() {
        return grantIsDisplay;
    }

    public void setGrantIsDisplay(boolean grantIsDisplay) {
        this.grantIsDisplay = grantIsDisplay;
    }

    public boolean isCaveMusicIsDisplay() {
        return caveMusicIsDisplay;
    }

    public void setCaveMusicIsDisplay(boolean caveMusicIsDisplay) {
        this.caveMusicIsDisplay = caveMusicIsDisplay;
    }

    public boolean isShopsIsDisplay() {
        return shopsIsDisplay;
    }

    public void setShopsIsDisplay(boolean shopsIsDisplay) {
        this.shopsIsDisplay = shopsIsDisplay;
    }

    public List<SearchEntity> getCaveMusicList() {
        return caveMusicList;
    }

    public void setCaveMusicList(List<SearchEntity> caveMusicList) {
        this.caveMusicList = caveMusicList;
    }

    public List<SearchEntity> getGrantList() {
        return grantList;
    }

    public void setGrantList(List<SearchEntity> grantList) {
        this.grantList = grantList;
    }
}
