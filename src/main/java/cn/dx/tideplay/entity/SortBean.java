package cn.dx.tideplay.entity;

import java.util.List;

/**
 * Categories grouped under one index letter; built by the app.
 */
public class SortBean {
    private String word;
    private List<GoodsTypeEntity> list;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public List<GoodsTypeEntity> getList() {
        return list;
    }

    public void setList(List<GoodsTypeEntity> list) {
        this.list = list;
    }
}
