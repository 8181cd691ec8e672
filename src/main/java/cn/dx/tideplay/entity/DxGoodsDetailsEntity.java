package cn.dx.tideplay.entity;

import java.util.List;

/**
 * Details of one draw (grant): the draw itself and its prize tiers.
 */
public class DxGoodsDetailsEntity {
    private GrantMap grantMap;
    private List<CharacterBean> characterMaps;

    public GrantMap getGrantMap() {
        return grantMap;
    }

    public List<CharacterBean> getCharacterMaps() {
        return characterMaps;
    }

    /**
     * The draw: name, price of one draw in yuan, and its video url.
     */
    public static class GrantMap {
        private String name;
        private double oncePrice;
        private String videoAddress;

        public String getName() {
            return name;
        }

        public double getOncePrice() {
            return oncePrice;
        }

        public String getVideoAddress() {
            return videoAddress;
        }
    }
}
