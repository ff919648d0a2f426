// Stand-in for cn.addapp.pickers.entity.Province (pickers library, not served): a named province and its cities.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private final String name;
    private final List<City> cities = new ArrayList<>();

    public Province(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        return name;
    }
}
