/*
 * Holds one category entry: an id, a name, a string of initials and two separate GoodsTypeEntity
 * lists, list and smallCategory. Setters store the given list reference without copying, and
 * getters return that same reference, so changes made through one holder show in every other. Any
 * field that was never set stays null.
 */
package cn.dx.tideplay.entity;

import java.util.List;

public class AllGoodTypeEntity {
    String initials;
    List<GoodsTypeEntity> list;
    /**
     * This list is independent of list, and filling one leaves the other untouched.
     */
    List<GoodsTypeEntity> smallCategory;
    String categoryName;
    String categoryId;

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public List<GoodsTypeEntity> getList() {
        return list;
    }

    public void setList(List<GoodsTypeEntity> list) {
        this.list = list;
    }

    public List<GoodsTypeEntity> getSmallCategory() {
        return smallCategory;
    }

    public void setSmallCategory(List<GoodsTypeEntity> smallCategory) {
        this.smallCategory = smallCategory;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
