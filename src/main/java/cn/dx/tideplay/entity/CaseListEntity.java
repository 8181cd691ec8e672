/*
 * Wraps a single showcaseList of GoodsTypeEntity, stored and returned by reference.
 */
package cn.dx.tideplay.entity;

import java.util.List;

public class CaseListEntity {
    List<GoodsTypeEntity> showcaseList;

    public List<GoodsTypeEntity> getShowcaseList() {
        return showcaseList;
    }

    public void setShowcaseList(List<GoodsTypeEntity> showcaseList) {
        this.showcaseList = showcaseList;
    }
}
