package cn.dx.tideplay.entity;

import java.util.List;

/**
 * One hole board: its settings (caveMusic) and the holes already played.
 */
public class HoleListEntity {
    private CaveMusic caveMusic;
    private List<HoleEntity> playwayRecordList;

    public CaveMusic getCaveMusic() {
        return caveMusic;
    }

    public List<HoleEntity> getPlaywayRecordList() {
        return playwayRecordList;
    }

    /**
     * Settings of a board. Images and music are urls; unitPrice is yuan per hole.
     */
    public static class CaveMusic {
        private String name;
        private String backgroundImage;
        private String thumbnailImage;
        private String backgroundMusic;
        private double unitPrice;
        /**
         * Holes left and holes in total.
         */
        private int lastHolds;
        private int holeNumber;

        public String getName() {
            return name;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getThumbnailImage() {
            return thumbnailImage;
        }

        public String getBackgroundMusic() {
            return backgroundMusic;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public int getLastHolds() {
            return lastHolds;
        }

        public int getHoleNumber() {
            return holeNumber;
        }
    }
}
