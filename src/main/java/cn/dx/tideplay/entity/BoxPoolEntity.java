/*
 * Pairs a caveExtractCode string and a characterName with a list of CharacterBean items. The
 * setter stores the caller's list reference itself, with no copy.
 */
package cn.dx.tideplay.entity;

import java.util.List;

public class BoxPoolEntity {

    String caveExtractCode;
    String characterName;

    public String getCaveExtractCode() {
        return caveExtractCode;
    }

    public void setCaveExtractCode(String caveExtractCode) {
        this.caveExtractCode = caveExtractCode;
    }

    public String getCharacterName() {
        return characterName;
    }

    public void setCharacterName(String characterName) {
        this.characterName = characterName;
    }

    public List<CharacterBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CharacterBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * The field is declared after its accessors but is package-private like the others, and it
     * stays null until set.
     */
    List<CharacterBean> goodsList;


}
