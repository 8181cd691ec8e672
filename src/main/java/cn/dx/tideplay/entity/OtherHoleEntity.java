/*
 * Holds one record with an id, a background image, a package name, three int counters and a
 * boolean check flag. The accessors only get and set, and nothing ties num, snum and hole_number
 * together or keeps them in range.
 */
package cn.dx.tideplay.entity;

public class OtherHoleEntity {
    String background_image;
    /**
     * num, snum and hole_number default to 0 until set.
     */
    int num;
    int snum;
    int hole_number;
    String package_name;
    String id;
    /**
     * The flag defaults to false and has its own accessors, isCheck and setCheck. Those names drop
     * the field's "is" prefix from the setter.
     */
    boolean isCheck;

    public String getBackground_image() {
        return background_image;
    }

    public void setBackground_image(String background_image) {
        this.background_image = background_image;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getSnum() {
        return snum;
    }

    public void setSnum(int snum) {
        this.snum = snum;
    }

    public int getHole_number() {
        return hole_number;
    }

    public void setHole_number(int hole_number) {
        this.hole_number = hole_number;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }



    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
