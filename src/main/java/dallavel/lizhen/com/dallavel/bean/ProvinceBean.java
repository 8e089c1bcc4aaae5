/*
 * Models the three-level province, city and area data for the options picker. A province supplies
 * its own column text through getPickerViewText, its cities fill the second column, and each
 * city's area names fill the third.
 */
package dallavel.lizhen.com.dallavel.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of the province/city/area list (assets city.json), shown by the options picker:
 * {"name": "...", "city": [{"name": "...", "area": ["...", ...]}, ...]}.
 */
public class ProvinceBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * Treats a missing list and an empty one alike, so callers can test before iterating
     * getCityList.
     */
    public boolean isCityEmpty() {
        return city == null || city.isEmpty();
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * A city and the names of its areas.
     */
    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }

        /**
         * The area names, for adding to the picker's third column.
         */
        public List<String> getAreaList() {
            // Returns the same list object as getArea, not a copy.
            return area;
        }
    }
}
