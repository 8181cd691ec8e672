/*
 * A top-level entry with a code, a name and a list of nested CityBean children, which PickerView
 * displays by name. Several accessor pairs are aliases for the same field: getName and
 * getCity_name both return name, getId returns code, and getCityList returns children.
 */
package cn.dx.tideplay.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {


    private String code;
    private String name;
    private List<CityBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return children;
    }

    public void setCityList(List<CityBean> city) {
        this.children = city;
    }

    // 实现 IPickerViewData 接口，
    // 这个接口表示，这个字段会在 PickerView 上显示。
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * A nested node shaped like its parent, holding code, name and its own list of CityBean
     * children, so the tree can go down further levels.
     */
    public static  class CityBean {


        private String code;
        private String name;
        private List<CityBean> children;

        public String getName() {
            return name;
        }

        /**
         * getCity_name and setCity_name read and write the same name field as getName and setName.
         */
        public String getCity_name() {
            return name;
        }

        public void setCity_name(String city_name) {
            name = city_name;
        }

        public String getId() {
            return code;
        }

        public void setId(String id) {
            code = id;
        }

        /**
         * getAreaList and getArea return the same children list, and setAreaList and setArea
         * replace it. Whichever setter runs last decides what both getters return.
         */
        public List<CityBean> getAreaList() {
            return children;
        }

        public void setAreaList(List<CityBean> areaList) {
            children = areaList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<CityBean> getArea() {
            return children;
        }

        public void setArea(List<CityBean> area) {
            children = area;
        }


    }



    public String getCity_name() {
        return name;
    }

    public void setCity_name(String city_name) {
        name = city_name;
    }

    /**
     * getId and setId work on code, so the field's name and its accessors' names differ.
     */
    public String getId() {
        return code;
    }

    public void setId(String id) {
        code= id;
    }
}
