/*
 * Wraps a single list of BoxPoolEntity, stored and returned by reference.
 */
package cn.dx.tideplay.entity;

import java.util.List;

public class BoxPoolListEntity {

    List<BoxPoolEntity> characterMaps;

    public List<BoxPoolEntity> getCharacterMaps() {
        return characterMaps;
    }

    public void setCharacterMaps(List<BoxPoolEntity> characterMaps) {
        this.characterMaps = characterMaps;
    }
}
